package com.dravirel.module.ui.model

import kotlin.math.ln

class OkapiBM25 {

    companion object {
        fun score(matchinfo: IntArray, column: Int, b: Double = 0.75, k1: Double = 1.2): Double {
            val numHit = matchinfo[0] // phrase count
            val cols = matchinfo[1] // column count
            // Layout: phrase count, column count, doc count, one average length per column, one
            // length per column, then three ints per phrase per column. With 2 columns, lengths
            // start at 5 and hit data at 7.
            val docLengthOffset = cols + 3
            val matInfoOffset = docLengthOffset + cols

            val docs = matchinfo[2].toDouble() // total doc count
            var avgDocLen = matchinfo[column + 3].toDouble() // average token count of the column
            // Keeps the length ratio below from dividing by zero on an empty column.
            if (avgDocLen == 0.0) {
                avgDocLen = 1.0
            }
            val docLength = matchinfo[docLengthOffset + column].toDouble() // token count of the column in this document

            var score = 0.0
            for (i in 0 until numHit) {
                // For phrase 1, column 1, with 2 columns: (1*2+1)*3+7 = 16.
                val idx = (i * cols + column) * 3 + matInfoOffset
                val fTermDoc = matchinfo[idx] // in document, hits of the phrase in the column
                val fTermCol = matchinfo[idx + 2] // documents with a hit of the phrase in the column
                val idf = ln((docs.minus(fTermCol) + .5) / (fTermCol + .5))
                score += (k1 + 1) * fTermDoc / ((1 - b + docLength / avgDocLen * b) * k1 + fTermDoc) * idf
            }
            return score
        }
    }
}
