/*
 * Turns a click on a home block into MainActivity's repeat-order handling. The activity,
 * repeat-order event and service object captured at construction are passed unchanged to
 * handleRepeatOrder$lambda19 on every click, and the clicked item is ignored.
 */
package com.dravirel.module;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.EventManager;

import app.home.blocks.ClickListener;

public final class RepeatOrderClickListener implements ClickListener<Object> {

    public final MainActivity activity;
    public final EventManager.RepeatOrderEvent event;
    public final ServiceObject serviceObject;

    public RepeatOrderClickListener(MainActivity mainActivity, EventManager.RepeatOrderEvent repeatOrderEvent, ServiceObject serviceObject) {
        this.activity = mainActivity;
        this.event = repeatOrderEvent;
        this.serviceObject = serviceObject;
    }

    @Override
    public final void click(Object item) {
        MainActivity.handleRepeatOrder$lambda19(this.activity, this.event, this.serviceObject);
    }
}
