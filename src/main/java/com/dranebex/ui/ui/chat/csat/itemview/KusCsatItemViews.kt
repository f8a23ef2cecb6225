/*
 * Renders survey questions as list rows that report answers back by question id. Each item view
 * binds one question template into a labelled holder, sets the prompt and rebuilds the input
 * controls inside the holder's content container on every bind. Answers flow out only through the
 * matching listener; the checked or typed state shown comes from the template's stored value or
 * selections. Callers must therefore write answers back into the models for a rebound row to show
 * them.
 */
package com.dranebex.ui.ui.chat.csat.itemview

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.adapters.KusLabelledViewHolder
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

class KusCsatTextQuestionItemView(private val listener: KusCsatTextQuestionListener) :
    KusItemView<KusUICsatTextTemplate, KusLabelledViewHolder>(KusUICsatTextTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusLabelledViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatTextTemplate, viewHolder: KusLabelledViewHolder) {
        viewHolder.text.text = model.prompt
        // Clears controls from an earlier bind, since a recycled holder keeps its children and
        // inputs would otherwise pile up.
        viewHolder.content.removeAllViews()
        viewHolder.content.addView(EditText(viewHolder.itemView.context).apply {
            setText(model.value)
            // The watcher is attached after setText, so the starting value is not reported; each
            // later edit reports the whole current text.
            doAfterTextChanged { listener.onTextChanged(model.id, it.toString()) }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

class KusCsatRadioQuestionItemView(private val listener: KusCsatRadioQuestionListener) :
    KusItemView<KusUICsatRadioTemplate, KusLabelledViewHolder>(KusUICsatRadioTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusLabelledViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatRadioTemplate, viewHolder: KusLabelledViewHolder) {
        viewHolder.text.text = model.prompt
        viewHolder.content.removeAllViews()
        val group = RadioGroup(viewHolder.itemView.context)
        model.options.forEach { option ->
            group.addView(RadioButton(group.context).apply {
                text = option
                // Only the option equal to the stored value starts checked; a null value leaves
                // none checked.
                isChecked = option == model.value
                // Reports on click, not on check change, so setting isChecked while binding
                // reports nothing; tapping an option that is already checked reports it again.
                setOnClickListener { listener.onOptionSelected(model.id, option) }
            })
        }
        viewHolder.content.addView(group)
    }
}

class KusCsatCheckboxQuestionItemView(private val listener: KusCsatCheckboxQuestionListener) :
    KusItemView<KusUICsatCheckboxTemplate, KusLabelledViewHolder>(KusUICsatCheckboxTemplate::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusLabelledViewHolder(parent)
    override fun bindViewHolder(model: KusUICsatCheckboxTemplate, viewHolder: KusLabelledViewHolder) {
        viewHolder.text.text = model.prompt
        viewHolder.content.removeAllViews()
        // Set on every bind so the options stack vertically whatever orientation the holder had.
        viewHolder.content.orientation = LinearLayout.VERTICAL
        model.options.forEach { option ->
            viewHolder.content.addView(CheckBox(viewHolder.itemView.context).apply {
                text = option
                // A null selections list leaves every option unchecked.
                isChecked = model.selections?.contains(option) == true
                // Attached after isChecked is set, so binding fires nothing; each later toggle
                // reports the option with its new state, for example false when unchecked.
                setOnCheckedChangeListener { _, checked -> listener.onOptionSelected(model.id, option, checked) }
            })
        }
    }
}
