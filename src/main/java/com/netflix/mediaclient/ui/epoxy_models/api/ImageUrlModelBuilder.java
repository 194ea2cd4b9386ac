/*
 * Declares the fluent setters of ImageUrlModel_, each returning the builder so calls chain: the
 * image URL, background color and content description, click, bind, unbind and visibility
 * listeners, Epoxy's id overloads, the layout and the span size.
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
 * The chainable setters of {@link ImageUrlModel_}, as Epoxy's processor would list them.
 */
public interface ImageUrlModelBuilder {
    ImageUrlModelBuilder url(String url);

    /**
     * A boxed Integer, so the color can be passed as null.
     */
    ImageUrlModelBuilder backgroundColor(Integer backgroundColor);

    ImageUrlModelBuilder contentDescription(CharSequence contentDescription);

    ImageUrlModelBuilder onClick(View.OnClickListener listener);

    /**
     * Unlike the plain View.OnClickListener overload above, this listener also receives the model
     * and its Holder.
     */
    ImageUrlModelBuilder onClick(OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener);

    ImageUrlModelBuilder id(long id);

    /**
     * The id overloads form one model id from numbers, a pair of longs, or char sequences with an
     * optional number.
     */
    ImageUrlModelBuilder id(Number... ids);

    ImageUrlModelBuilder id(long key1, long key2);

    ImageUrlModelBuilder id(CharSequence key);

    ImageUrlModelBuilder id(CharSequence key, CharSequence... keys);

    ImageUrlModelBuilder id(CharSequence key, long id);

    ImageUrlModelBuilder layout(int layoutRes);

    ImageUrlModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
