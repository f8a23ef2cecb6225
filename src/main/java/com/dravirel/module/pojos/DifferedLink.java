/*
 * Carries one pending link from where the app was opened to the screen that handles it. It is
 * Serializable, so it can travel as an Intent or Bundle extra. The type is fixed at construction
 * and every other part is set afterwards, so any of them may still be null when read.
 */
package com.dravirel.module.pojos;

import java.io.Serializable;

/** A link the app was opened with (deep link, referral, push), kept until the main screen acts on it. */
public class DifferedLink implements Serializable {

    /**
     * An enum serializes by constant name, so renaming a constant breaks instances saved earlier.
     */
    public enum DifferedLinkType {
        ORDER, PRODUCT, PRODUCT_STOCK, STORE, COLLECTION, BANNER, NOTIFICATION, SUPPORT, PROMO_QUICK_LINK,
        REFERRAL, REFER_FRIEND
    }

    /**
     * Final and set only by the constructor, which does not reject null.
     */
    private final DifferedLinkType type;
    private String id;
    private String title;
    private String text;
    private String imageUrl;
    private String promoCode;
    private String actionLabel;
    private String actionUrl;
    private String subtitle;

    /**
     * Leaves every other field null until its setter is called.
     */
    public DifferedLink(DifferedLinkType type) {
        this.type = type;
    }

    public DifferedLinkType getType() { return type; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getPromoCode() { return promoCode; }

    public void setPromoCode(String promoCode) { this.promoCode = promoCode; }

    public String getActionLabel() { return actionLabel; }

    public void setActionLabel(String actionLabel) { this.actionLabel = actionLabel; }

    public String getActionUrl() { return actionUrl; }

    public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }

    public String getSubtitle() { return subtitle; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
}
