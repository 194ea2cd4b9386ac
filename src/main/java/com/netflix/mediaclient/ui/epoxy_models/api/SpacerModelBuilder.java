/*
 * Declares the fluent setters of SpacerModel_, each returning the builder for chaining: width,
 * height, visibility, the measuring opt-in, click listeners, bind, unbind and visibility
 * listeners, Epoxy's id overloads, the layout and the span size. Its listeners are typed on the
 * shared KotlinEpoxyHolder.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The chainable setters of {@link SpacerModel_}, as Epoxy's processor would list them.
 */
public interface SpacerModelBuilder {
    /**
     * Width and height are boxed Integers, so either can be passed as null.
     */
    SpacerModelBuilder width(Integer width);

    SpacerModelBuilder height(Integer height);

    SpacerModelBuilder visibility(int visibility);

    SpacerModelBuilder optInMeasuring(boolean optInMeasuring);

    SpacerModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Unlike the View.OnClickListener form above, this listener also receives the model and its
     * holder.
     */
    SpacerModelBuilder clickListener(OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener);

    SpacerModelBuilder id(long id);

    SpacerModelBuilder id(Number... ids);

    SpacerModelBuilder id(long key1, long key2);

    SpacerModelBuilder id(CharSequence key);

    SpacerModelBuilder id(CharSequence key, CharSequence... keys);

    SpacerModelBuilder id(CharSequence key, long id);

    SpacerModelBuilder layout(int layoutRes);

    /**
     * Lets the spacer take a different number of grid spans than the layout manager would give it.
     */
    SpacerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
