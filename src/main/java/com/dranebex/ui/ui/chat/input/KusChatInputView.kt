package com.dranebex.ui.ui.chat.input

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.KusChatViewModel

/** A permission the input asks for, to attach a file. */
data class KusRequestPermission(val manifestString: String, val permissionCode: Int)

/** A screen the input starts, to pick a file. */
data class KusStartIntent(val intent: Intent, val permissionCode: Int)

/** Where the customer types a message and sends it; sending waits for some text. */
class KusChatInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val input: EditText
    private val send: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.kus_chat_input_view, this, true)
        input = findViewById(R.id.et_type_message)
        send = findViewById(R.id.send_button)
    }

    internal fun initView(viewModel: KusChatViewModel, lifecycleOwner: LifecycleOwner) {
        input.doAfterTextChanged { viewModel.textChanged(it?.toString()) }
        send.setOnClickListener {
            viewModel.sendClicked()
            input.text.clear()
        }
        viewModel.sendButtonDisabled.observe(lifecycleOwner) { send.isEnabled = !it }
    }

    fun enableInputView() {
        input.isEnabled = true
    }

    fun disableInputView() {
        input.isEnabled = false
    }

    /** No file is picked here, so no permission or picker answer is waited for. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
