/*
 * Declares the chainable calls that configure an achievement card model: its nine display
 * properties, its four Epoxy listeners, and the base model's id, layout and span settings. Every
 * method returns the builder, so calls chain. AchievementCardModel_ implements each one with its
 * return type narrowed to itself.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The chainable setters of {@link AchievementCardModel_}, as Epoxy's processor would list them.
 */
public interface AchievementCardModelBuilder {
    AchievementCardModelBuilder url(String url);

    AchievementCardModelBuilder backgroundResId(int backgroundResId);

    AchievementCardModelBuilder listTitleAbsoluteWidth(int listTitleAbsoluteWidth);

    AchievementCardModelBuilder statusText(String statusText);

    AchievementCardModelBuilder title(String title);

    AchievementCardModelBuilder description(String description);

    AchievementCardModelBuilder showGlowShadow(boolean showGlowShadow);

    AchievementCardModelBuilder listTitleResId(Integer listTitleResId);

    AchievementCardModelBuilder reserveListTitleSpace(boolean reserveListTitleSpace);

    /**
     * Listeners are typed to AchievementCardModel_ and its Holder, so a callback gets the concrete
     * model and holder without a cast.
     */
    AchievementCardModelBuilder onBind(OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onUnbind(OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    AchievementCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

    /**
     * The id overloads build the model's stable long id from one number, several numbers, a pair
     * of longs, or string keys.
     */
    AchievementCardModelBuilder id(long id);

    AchievementCardModelBuilder id(Number... ids);

    AchievementCardModelBuilder id(long key1, long key2);

    AchievementCardModelBuilder id(CharSequence key);

    AchievementCardModelBuilder id(CharSequence key, CharSequence... keys);

    AchievementCardModelBuilder id(CharSequence key, long id);

    AchievementCardModelBuilder layout(int layoutRes);

    AchievementCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
