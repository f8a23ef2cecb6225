/*
 * Text watcher that copies a product row's comment into the questionnaire at that row's adapter
 * position after each edit. It then reports the changed questionnaire to the adapter's change
 * listener, if one is set.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.pojos.Questionnaire;

public final class FeedbackProductAdapter$ProductViewHolder$ProductCommentWatcher implements TextWatcher {
 public final FeedbackProductAdapter adapter;
 public final FeedbackProductAdapter.ProductViewHolder holder;

 @Override
 public final void afterTextChanged(Editable s) {
     // The position is looked up on every edit rather than stored, so the watcher follows
     // whichever row the recycled holder is currently bound to.
     Questionnaire questionnaire=(Questionnaire)this.adapter.questionnaires.get(this.holder.getBindingAdapterPosition());
     questionnaire.setComments(this.holder.binding.productComments.getText().toString());
     OnQuestionnaireChangeListener changeListener=this.adapter.changeListener;
     if(changeListener!=null){
         changeListener.onQuestionnaireChanged(questionnaire);
     }
 }

 @Override
 public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

 @Override
 public final void onTextChanged(CharSequence s, int start, int before, int count) {}

 public FeedbackProductAdapter$ProductViewHolder$ProductCommentWatcher(FeedbackProductAdapter adapter, FeedbackProductAdapter.ProductViewHolder holder) {
     this.adapter = adapter;
     this.holder = holder;
 }
}
