/*
 * Exposes each view of the pick_drop_details_fragment layout as a public final field. Static
 * factories either inflate that layout or attach to an already inflated view, and each returns the
 * concrete binding as this type. The non-deprecated factories pass a null binding component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or the inherited bind with the
 * layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class PickDropDetailsFragmentBinding extends ViewDataBinding {
    public final TextView addImage;
    public final TextView addVoice;
    public final CheckBox checkbox;
    public final TextView checkoutNotesTitle;
    public final RelativeLayout concent;
    public final Button confirmButton;
    public final TextView consentText;
    /**
     * imageViewDetailsImage and imageViewVoiceNote are Fresco SimpleDraweeView instances, not
     * plain ImageView.
     */
    public final SimpleDraweeView imageViewDetailsImage;
    public final SimpleDraweeView imageViewVoiceNote;
    public final LinearLayout layoutImage;
    public final LinearLayout layoutVoiceNote;
    public final EditText notes;
    public final TextView specialNoteTitleTv;
    public final TextView specialNoteTv;

    /**
     * Views are passed by position and several share a type, so swapping two TextView arguments
     * still compiles but wires the wrong fields.
     */
    public PickDropDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addImage, TextView addVoice, CheckBox checkbox, TextView checkoutNotesTitle,
            RelativeLayout concent, Button confirmButton, TextView consentText,
            SimpleDraweeView imageViewDetailsImage, SimpleDraweeView imageViewVoiceNote, LinearLayout layoutImage,
            LinearLayout layoutVoiceNote, EditText notes, TextView specialNoteTitleTv, TextView specialNoteTv) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it goes to
        // the base before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.addVoice = addVoice;
        this.checkbox = checkbox;
        this.checkoutNotesTitle = checkoutNotesTitle;
        this.concent = concent;
        this.confirmButton = confirmButton;
        this.consentText = consentText;
        this.imageViewDetailsImage = imageViewDetailsImage;
        this.imageViewVoiceNote = imageViewVoiceNote;
        this.layoutImage = layoutImage;
        this.layoutVoiceNote = layoutVoiceNote;
        this.notes = notes;
        this.specialNoteTitleTv = specialNoteTitleTv;
        this.specialNoteTv = specialNoteTv;
    }

    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // A null component means no custom binding component is supplied.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root is not attached anywhere. As LayoutInflater does with a
        // null parent, the root element's layout_ attributes produce no layout params.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment, null, false, component);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PickDropDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_details_fragment, root, attachToRoot, component);
    }

    public static PickDropDetailsFragmentBinding bind(View view) {
        // This is for a view already inflated from pick_drop_details_fragment; the cast expects
        // the binding found to be of this type.
        return bind(view, null);
    }

    @Deprecated
    public static PickDropDetailsFragmentBinding bind(View view, Object component) {
        return (PickDropDetailsFragmentBinding)bind(component, view, R.layout.pick_drop_details_fragment);
    }
}
