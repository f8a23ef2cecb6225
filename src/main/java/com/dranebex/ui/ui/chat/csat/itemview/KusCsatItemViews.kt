package com.dranebex.ui.ui.chat.csat.itemview

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate

interface KusCsatTextQuestionListener {
    fun onTextChanged(questionId: String, value: String)
}

interface KusCsatRadioQuestionListener {
    fun onOptionSelected(questionId: String, value: String)
}

interface KusCsatCheckboxQuestionListener {
    fun onOptionSelected(questionId: String, value: String, selected: Boolean)
}

/** A question: its prompt, with the answer's views under it. */
class KusCsatQuestionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    val prompt = TextView(parent.context).also { (itemView as LinearLayout).addView(it) }
    val answer = LinearLayout(parent.context).also { (itemView as LinearLayout).addView(it) }
}

class KusCsatTextQuestionItemView(private val listener: KusCsatTextQuestionListener) :
    KusItemView<KusUICsatTextTemplate, KusCsatQuestionViewHolder>(KusUICsatTextTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusCsatQuestionViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatTextTemplate, viewHolder: KusCsatQuestionViewHolder) {
        viewHolder.prompt.text = model.prompt
        viewHolder.answer.removeAllViews()
        viewHolder.answer.addView(EditText(viewHolder.itemView.context).apply {
            setText(model.value)
            doAfterTextChanged { listener.onTextChanged(model.id, it.toString()) }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

class KusCsatRadioQuestionItemView(private val listener: KusCsatRadioQuestionListener) :
    KusItemView<KusUICsatRadioTemplate, KusCsatQuestionViewHolder>(KusUICsatRadioTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusCsatQuestionViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatRadioTemplate, viewHolder: KusCsatQuestionViewHolder) {
        viewHolder.prompt.text = model.prompt
        viewHolder.answer.removeAllViews()
        val group = RadioGroup(viewHolder.itemView.context)
        model.options.forEach { option ->
            group.addView(RadioButton(group.context).apply {
                text = option
                isChecked = option == model.value
                setOnClickListener { listener.onOptionSelected(model.id, option) }
            })
        }
        viewHolder.answer.addView(group)
    }
}

class KusCsatCheckboxQuestionItemView(private val listener: KusCsatCheckboxQuestionListener) :
    KusItemView<KusUICsatCheckboxTemplate, KusCsatQuestionViewHolder>(KusUICsatCheckboxTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusCsatQuestionViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatCheckboxTemplate, viewHolder: KusCsatQuestionViewHolder) {
        viewHolder.prompt.text = model.prompt
        viewHolder.answer.removeAllViews()
        viewHolder.answer.orientation = LinearLayout.VERTICAL
        model.options.forEach { option ->
            viewHolder.answer.addView(CheckBox(viewHolder.itemView.context).apply {
                text = option
                isChecked = model.selections?.contains(option) == true
                setOnCheckedChangeListener { _, checked -> listener.onOptionSelected(model.id, option, checked) }
            })
        }
    }
}
