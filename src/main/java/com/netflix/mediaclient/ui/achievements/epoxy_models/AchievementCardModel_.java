/*
 * Builds one achievement card's model for an Epoxy controller and carries the checks that catch a
 * model changed after it was added. Property setters store into the base model's properties, and
 * the matching no-argument overloads read them back. The four listener fields are fired from the
 * bind, unbind and visibility callbacks. addTo records the model's hashCode, and handlePreBind and
 * handlePostBind compare against it, so hashCode must reflect every property and listener. reset
 * returns the model to its defaults.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable model for one achievement card, written by hand the way Epoxy's processor writes its
 * generated models (like SpacerModel_ and ImageUrlModel_). Setters that change state call onMutation
 * first so edits made after the model was added to a controller are caught.
 */
public class AchievementCardModel_ extends AchievementCardModel implements GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {
    /**
     * Each is null until set, is read only by its matching callback below, and is cleared by
     * reset.
     */
    private OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> boundListener;
    private OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityChangedListener;
    /**
     * Returns this typed as AchievementCardModel_, narrowing the builder's return type, so a chain
     * keeps access to the getters and the model's other methods.
     */
    @Override
    public AchievementCardModel_ url(String url) {
        this.onMutation();
        super.setUrl(url);
        return this;
    }

    /**
     * The no-argument overloads are the getters; each reads the base model's property with no
     * mutation check, so reading after the model is added is allowed.
     */
    public String url() {
        return super.getUrl();
    }
    /**
     * The default is 0, which reset restores.
     */
    @Override
    public AchievementCardModel_ backgroundResId(int backgroundResId) {
        this.onMutation();
        super.setBackgroundResId(backgroundResId);
        return this;
    }

    public int backgroundResId() {
        return super.getBackgroundResId();
    }
    @Override
    public AchievementCardModel_ listTitleAbsoluteWidth(int listTitleAbsoluteWidth) {
        this.onMutation();
        super.setListTitleAbsoluteWidth(listTitleAbsoluteWidth);
        return this;
    }

    public int listTitleAbsoluteWidth() {
        return super.getListTitleAbsoluteWidth();
    }
    @Override
    public AchievementCardModel_ statusText(String statusText) {
        this.onMutation();
        super.setStatusText(statusText);
        return this;
    }

    public String statusText() {
        return super.getStatusText();
    }
    @Override
    public AchievementCardModel_ title(String title) {
        this.onMutation();
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }
    @Override
    public AchievementCardModel_ description(String description) {
        this.onMutation();
        super.setDescription(description);
        return this;
    }

    public String description() {
        return super.getDescription();
    }
    @Override
    public AchievementCardModel_ showGlowShadow(boolean showGlowShadow) {
        this.onMutation();
        super.setShowGlowShadow(showGlowShadow);
        return this;
    }

    public boolean showGlowShadow() {
        return super.getShowGlowShadow();
    }
    /**
     * Takes a boxed Integer so the value can be null, which is what reset restores.
     */
    @Override
    public AchievementCardModel_ listTitleResId(Integer listTitleResId) {
        this.onMutation();
        super.setListTitleResId(listTitleResId);
        return this;
    }

    public Integer listTitleResId() {
        return super.getListTitleResId();
    }
    @Override
    public AchievementCardModel_ reserveListTitleSpace(boolean reserveListTitleSpace) {
        this.onMutation();
        super.setReserveListTitleSpace(reserveListTitleSpace);
        return this;
    }

    public boolean reserveListTitleSpace() {
        return super.getReserveListTitleSpace();
    }
    /**
     * Each call returns a new, empty Holder; the parent is not consulted.
     */
    @Override
    protected AchievementCardModel.Holder createNewHolder(ViewParent parent) {
        return new AchievementCardModel.Holder();
    }

    /**
     * super.addTo places the model in the controller; addWithDebugValidation then records that
     * controller and the model's hashCode at this moment for the later checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Before binding, compares the current hashCode with the one recorded in addTo and throws with
     * this message and the position if they differ.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder p1, AchievementCardModel.Holder p2, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a change the listener makes to the model is
     * caught, as is any change bind made.
     */
    @Override
    public void handlePostBind(AchievementCardModel.Holder object, int position) {
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, then the listener sees the holder afterwards.
     */
    @Override
    public void unbind(AchievementCardModel.Holder holder) {
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    /**
     * The listener gets the model and holder before the base model's handler runs; the percentages
     * and pixel sizes pass through unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AchievementCardModel.Holder object) {
        if(this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Same order as above: listener first, then the base model, with the visibility state passed
     * through as given.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, AchievementCardModel.Holder object) {
        if(this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Listener setters also call onMutation, because hashCode includes whether each listener is
     * set, so setting or clearing one counts as a state change.
     */
    @Override
    public AchievementCardModel_ onBind(OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onUnbind(OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public AchievementCardModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * Clears all four listeners and sets every property to null, 0 or false before super.reset; a
     * property added to the class needs a line here as well as in equals, hashCode and toString.
     */
    @Override
    public AchievementCardModel_ reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        super.setUrl(null);
        super.setBackgroundResId(0);
        super.setListTitleAbsoluteWidth(0);
        super.setStatusText(null);
        super.setTitle(null);
        super.setDescription(null);
        super.setShowGlowShadow(false);
        super.setListTitleResId(null);
        super.setReserveListTitleSpace(false);
        super.reset();
        return this;
    }

    /**
     * hide, show, layout, spanSizeOverride and the id overloads only delegate to the base model
     * and return this, so a chain keeps the concrete type.
     */
    @Override
    public AchievementCardModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AchievementCardModel_ show() {
        super.show();
        return this;
    }

    /**
     * show(false) hides the model and show(true) shows it.
     */
    @Override
    public AchievementCardModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * A layout set here is used instead of the base model's default layout.
     */
    @Override
    public AchievementCardModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AchievementCardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public AchievementCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy folds the numbers into one long id; give the same values on every rebuild so the card
     * keeps its identity when lists are diffed.
     */
    @Override
    public AchievementCardModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AchievementCardModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    /**
     * A string key is hashed to the long id Epoxy uses.
     */
    @Override
    public AchievementCardModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AchievementCardModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public AchievementCardModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Two models are equal only when both are AchievementCardModel_, their base state matches,
     * each listener's presence matches, and all nine properties match. Objects are compared with
     * equals, primitives by value.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof AchievementCardModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AchievementCardModel_ that = (AchievementCardModel_)o;
            // Listeners compare only by presence, as in the other generated models.
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            }
            // Null-aware check: two nulls match, while a null and a non-null do not.
            if(this.getUrl() != null ? !this.getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if(this.getBackgroundResId() != that.getBackgroundResId()) {
                return false;
            }
            if(this.getListTitleAbsoluteWidth() != that.getListTitleAbsoluteWidth()) {
                return false;
            }
            if(this.getStatusText() != null ? !this.getStatusText().equals(that.getStatusText()) : that.getStatusText() != null) {
                return false;
            }
            if(this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if(this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
                return false;
            }
            if(this.getShowGlowShadow() != that.getShowGlowShadow()) {
                return false;
            }
            // Uses equals because listTitleResId is a boxed Integer; != would compare references
            // and could differ for equal values outside the small cached range.
            if(this.getListTitleResId() != null ? !this.getListTitleResId().equals(that.getListTitleResId()) : that.getListTitleResId() != null) {
                return false;
            }
            if(this.getReserveListTitleSpace() != that.getReserveListTitleSpace()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Folds each field in as h = 31 * h + term, in the same order and over the same fields as
     * equals, so equal models hash alike. Example: a base hash of 1 with only boundListener set
     * gives 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992 after the unbound step.
     */
    @Override
    public int hashCode() {
        int _hashCode = super.hashCode();
        _hashCode = 31 * _hashCode + (this.boundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.unboundListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityStateChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.visibilityChangedListener != null?1:0);
        _hashCode = 31 * _hashCode + (this.getUrl() != null?this.getUrl().hashCode():0);
        // Ints add their own value, and any overflow in the running sum wraps silently, as int
        // arithmetic does.
        _hashCode = 31 * _hashCode + this.getBackgroundResId();
        _hashCode = 31 * _hashCode + this.getListTitleAbsoluteWidth();
        _hashCode = 31 * _hashCode + (this.getStatusText() != null?this.getStatusText().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getTitle() != null?this.getTitle().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getDescription() != null?this.getDescription().hashCode():0);
        // Booleans add 1 for true and 0 for false.
        _hashCode = 31 * _hashCode + (this.getShowGlowShadow()?1:0);
        _hashCode = 31 * _hashCode + (this.getListTitleResId() != null?this.getListTitleResId().hashCode():0);
        _hashCode = 31 * _hashCode + (this.getReserveListTitleSpace()?1:0);
        return _hashCode;
    }

    /**
     * Lists the nine properties but not the listeners, then appends the base model's toString.
     */
    @Override
    public String toString() {
        return "AchievementCardModel_{url=" + this.getUrl() + ", backgroundResId=" + this.getBackgroundResId() + ", listTitleAbsoluteWidth=" + this.getListTitleAbsoluteWidth() + ", statusText=" + this.getStatusText() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", showGlowShadow=" + this.getShowGlowShadow() + ", listTitleResId=" + this.getListTitleResId() + ", reserveListTitleSpace=" + this.getReserveListTitleSpace() + "}" + super.toString();
    }
}
