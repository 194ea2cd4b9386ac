/*
 * Describes one Epoxy spacer item through SpacerModel's width, height, visibility, click listener
 * and optInMeasuring flag, bound to a KotlinEpoxyHolder. Fluent setters call onMutation, write to
 * the superclass and return this for chaining while a controller builds its list. Matching
 * no-argument methods read the values back. Four listener fields, held only here, receive the
 * bind, unbind and visibility callbacks. equals and hashCode decide whether Epoxy sees the item as
 * changed, and the pre- and post-bind checks compare against them, so each stored property appears
 * in both.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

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

/**
 * SpacerModel_ does not override createNewHolder, so the KotlinEpoxyHolder comes from the class it
 * extends.
 */
public class SpacerModel_ extends SpacerModel implements GeneratedModel<KotlinEpoxyHolder>, SpacerModelBuilder {
    /**
     * Listener fields are set only by the fluent onBind, onUnbind and onVisibility* methods and
     * are cleared by reset. equals and hashCode see only whether each one is null.
     */
    private OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener;
    private OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityChangedListener;

    @Override
    public SpacerModel_ clickListener(View.OnClickListener clickListener) {
        // onMutation comes before the write so Epoxy can flag a change to a model already added to
        // a controller. The plain View.OnClickListener is stored unwrapped and shares its property
        // with the model-aware overload, so the last call wins.
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    @Override
    public SpacerModel_ height(Integer height) {
        this.onMutation();
        // null is a valid value here. reset puts null back, and equals treats null as equal only
        // to null.
        super.setHeight(height);
        return this;
    }

    public Integer height() {
        return super.getHeight();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller, then addWithDebugValidation ties Epoxy's
        // debug checks to it. Those checks supply the state that handlePreBind and handlePostBind
        // validate against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(KotlinEpoxyHolder object, int position) {
        // The bound listener runs before validation, so a listener that mutates the model is
        // reported with the "during the bind call" message.
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p1, KotlinEpoxyHolder p2, int position) {
        // Catches a setter called after addTo but before this model is bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpacerModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SpacerModel_ onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        this.onMutation();
        // Replacing a non-null listener with another does not change equals or hashCode, so the
        // new instance alone does not mark the model as changed.
        this.boundListener = listener;
        return this;
    }

    @Override
    public SpacerModel_ onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public SpacerModel_ optInMeasuring(boolean optInMeasuring) {
        // A primitive boolean that equals compares directly and hashCode counts as 1 or 0.
        this.onMutation();
        super.setOptInMeasuring(optInMeasuring);
        return this;
    }

    public boolean optInMeasuring() {
        return super.getOptInMeasuring();
    }

    @Override
    public SpacerModel_ reset() {
        // Clears the four listeners, sets width, height and clickListener to null, visibility to 0
        // and optInMeasuring to false, then calls super.reset(). No onMutation call is made.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        super.setWidth(null);
        super.setHeight(null);
        super.setVisibility(0);
        super.setClickListener(null);
        super.setOptInMeasuring(false);
        super.reset();
        return this;
    }

    @Override
    public SpacerModel_ visibility(int visibility) {
        // Any int is stored unchecked. equals compares it exactly, and hashCode adds it raw:
        // visibility 8 against 0, all else equal, shifts the hash by 8 * 31^2 = 7688, since two
        // more multiplications by 31 follow it.
        this.onMutation();
        super.setVisibility(visibility);
        return this;
    }

    public int visibility() {
        return super.getVisibility();
    }

    @Override
    public SpacerModel_ width(Integer width) {
        this.onMutation();
        super.setWidth(width);
        return this;
    }

    public Integer width() {
        return super.getWidth();
    }

    @Override
    public SpacerModel_ clickListener(OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        this.onMutation();
        // A null listener clears the property. A non-null one is wrapped so that the click reaches
        // it with this model, its holder, the view and the bound position.
        if(listener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener(listener));
        }

        return this;
    }

    @Override
    public SpacerModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SpacerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SpacerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public void unbind(KotlinEpoxyHolder holder) {
        // SpacerModel's unbind runs first, and the unbound listener is notified afterwards.
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, KotlinEpoxyHolder object) {
        // Listeners are told before the superclass handler, both here and for visibility-state
        // changes below.
        if(this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, KotlinEpoxyHolder object) {
        if(this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SpacerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public SpacerModel_ id(long id) {
        // The id overloads only narrow the return type to SpacerModel_ so chained calls keep their
        // type.
        super.id(id);
        return this;
    }

    @Override
    public SpacerModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SpacerModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SpacerModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpacerModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public SpacerModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Superclass equality is checked first, then listener presence, then each SpacerModel
        // property in the same order that hashCode uses.
        if(o == this) {
            return true;
        } else if(!(o instanceof SpacerModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            SpacerModel_ that = (SpacerModel_)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else {
                if(this.getWidth() != null) {
                    // Integer.equals compares values, so two separately boxed widths or heights of
                    // 200 match where == could fail.
                    if(!this.getWidth().equals(that.getWidth())) {
                        return false;
                    }
                } else if(that.getWidth() != null) {
                    return false;
                }

                if(this.getHeight() != null) {
                    if(!this.getHeight().equals(that.getHeight())) {
                        return false;
                    }
                } else if(that.getHeight() != null) {
                    return false;
                }

                if(this.getVisibility() != that.getVisibility()) {
                    return false;
                } else if((this.getClickListener() == null) != (that.getClickListener() == null)) {
                    return false;
                } else if(this.getOptInMeasuring() != that.getOptInMeasuring()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Follows equals term by term, and int overflow wraps silently. With everything else the
        // same, setting boundListener changes the result by 31^8 (wrapped), because eight more
        // multiplications by 31 follow it.
        int _hashCode = super.hashCode();
        _hashCode = 31 * _hashCode + (this.boundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.unboundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityStateChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.getWidth() != null?this.getWidth().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getHeight() != null?this.getHeight().hashCode():0);
        _hashCode = 31 * _hashCode + this.getVisibility();
        _hashCode = 31 * _hashCode + (this.getClickListener() != null?1:0);
        _hashCode = 31 * _hashCode + (this.getOptInMeasuring()?1:0);
        return _hashCode;
    }

    @Override
    public String toString() {
        // The listener fields are omitted, the click listener is printed through its own toString,
        // and the superclass string follows the closing brace.
        return "SpacerModel_{width=" + this.getWidth() + ", height=" + this.getHeight() + ", visibility=" + this.getVisibility() + ", clickListener=" + this.getClickListener() + ", optInMeasuring=" + this.getOptInMeasuring() + "}" + super.toString();
    }
}
