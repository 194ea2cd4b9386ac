/*
 * Describes one Epoxy list item that shows an image from a URL, built on ImageUrlModel's url,
 * contentDescription, backgroundColor and click-listener properties. Each fluent setter calls
 * onMutation, writes through to the superclass and returns this, so calls can be chained while a
 * controller builds its models. Matching no-argument methods read the same values back. The four
 * Epoxy listener fields live only in this class, and the bind, unbind and visibility hooks forward
 * to them. equals and hashCode drive Epoxy's diffing and the checks that a model is not changed
 * after addTo, so each stored property appears in both.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ImageUrlModel_ extends ImageUrlModel implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
    /**
     * Listener fields are set only through the fluent onBind, onUnbind and onVisibility* methods
     * and are cleared by reset. equals and hashCode look only at whether each one is null.
     */
    private OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener;
    private OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityChangedListener;

    @Override
    public ImageUrlModel_ backgroundColor(Integer backgroundColor) {
        // onMutation runs before the write so Epoxy can flag a change made to a model that has
        // already been added to a controller.
        this.onMutation();
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * The no-argument overloads return the superclass value unchanged and pair with the setter of
     * the same name.
     */
    public Integer backgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public ImageUrlModel_ contentDescription(CharSequence contentDescription) {
        this.onMutation();
        super.setContentDescription(contentDescription);
        return this;
    }

    public CharSequence contentDescription() {
        return super.getContentDescription();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller. addWithDebugValidation then ties Epoxy's
        // debug checks to that controller, and the validate calls in handlePreBind and
        // handlePostBind compare against that state.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    protected ImageUrlModel.Holder createNewHolder(ViewParent parent) {
        // A new Holder is made for every view created, and parent is not used.
        return new ImageUrlModel.Holder();
    }

    @Override
    public void handlePostBind(ImageUrlModel.Holder object, int position) {
        // The bound listener runs before the check. A listener that changes the model is therefore
        // reported with the "during the bind call" message.
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p1, ImageUrlModel.Holder p2, int position) {
        // Catches a change made between addTo and binding, such as a setter called on a model the
        // controller already holds.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageUrlModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ImageUrlModel_ onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        this.onMutation();
        // Swapping one non-null listener for another leaves equals and hashCode unchanged. Epoxy
        // therefore does not treat the model as changed just because a new listener instance was
        // supplied.
        this.boundListener = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ reset() {
        // Sets every listener and every ImageUrlModel property to null before super.reset().
        // Unlike the setters, reset does not call onMutation.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        super.setOnClick(null);
        super.setUrl(null);
        super.setContentDescription(null);
        super.setBackgroundColor(null);
        super.reset();
        return this;
    }

    @Override
    public ImageUrlModel_ url(String url) {
        this.onMutation();
        super.setUrl(url);
        return this;
    }

    public String url() {
        return super.getUrl();
    }

    @Override
    public ImageUrlModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ImageUrlModel_ onClick(OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        this.onMutation();
        // A null listener clears the click property instead of being wrapped. A non-null one is
        // wrapped so that a View click is reported to it together with this model, its holder, the
        // view and the bound position.
        if(listener == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener(listener));
        }

        return this;
    }

    @Override
    public ImageUrlModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImageUrlModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public void unbind(ImageUrlModel.Holder holder) {
        // The superclass unbind runs first, so the listener is called only after
        // ImageUrlModel.unbind has finished with the holder.
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageUrlModel.Holder object) {
        // The listener is called before the superclass handler. The state-change hook below keeps
        // the same order.
        if(this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageUrlModel.Holder object) {
        if(this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ImageUrlModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ImageUrlModel_ onClick(View.OnClickListener listener) {
        this.onMutation();
        // A plain View.OnClickListener is stored as given, without wrapping. It shares one
        // property with the model-aware overload, so whichever onClick call comes last wins.
        super.setOnClick(listener);
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    /**
     * Returns whatever was stored, which is a WrappedEpoxyModelClickListener when it was set
     * through the model-aware overload.
     */
    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    @Override
    public ImageUrlModel_ id(long id) {
        // The id overloads only narrow the return type to ImageUrlModel_ so chains keep their
        // type.
        super.id(id);
        return this;
    }

    @Override
    public ImageUrlModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ImageUrlModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ImageUrlModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ImageUrlModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public ImageUrlModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Superclass state is compared first. Then the listeners and onClick are compared by
        // presence only, and url, contentDescription and backgroundColor by value, where null
        // matches only null. Example: two models with url "a" and different onClick lambdas
        // compare equal.
        if(o == this) {
            return true;
        } else if(!(o instanceof ImageUrlModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            ImageUrlModel_ that = (ImageUrlModel_)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if((this.getOnClick() == null) != (that.getOnClick() == null)) {
                return false;
            } else if(this.getUrl() != null?!this.getUrl().equals(that.getUrl()):that.getUrl() != null) {
                return false;
            } else if(this.getContentDescription() != null?!this.getContentDescription().equals(that.getContentDescription()):that.getContentDescription() != null) {
                return false;
            } else {
                if(this.getBackgroundColor() != null) {
                    // backgroundColor is a boxed Integer, so equals compares values. Two
                    // separately boxed copies of the same color match even where == would not.
                    if(!this.getBackgroundColor().equals(that.getBackgroundColor())) {
                        return false;
                    }
                } else if(that.getBackgroundColor() != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term with the 31-multiplier scheme, and int overflow wraps
        // silently. A listener or onClick adds only 0 or 1. With everything else the same, setting
        // boundListener changes the result by 31^7 (wrapped), because seven more multiplications
        // by 31 follow it.
        int _hashCode = super.hashCode();
        _hashCode = 31 * _hashCode + (this.boundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.unboundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityStateChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.getOnClick() != null?1:0);
        _hashCode = 31 * _hashCode + (this.getUrl() != null?this.getUrl().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getContentDescription() != null?this.getContentDescription().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getBackgroundColor() != null?this.getBackgroundColor().hashCode():0);
        return _hashCode;
    }

    @Override
    public String toString() {
        // The four listener fields are left out. onClick is printed through its own toString, and
        // the superclass string is appended after the closing brace.
        return "ImageUrlModel_{onClick=" + this.getOnClick() + ", url=" + this.getUrl() + ", contentDescription=" + this.getContentDescription() + ", backgroundColor=" + this.getBackgroundColor() + "}" + super.toString();
    }
}
