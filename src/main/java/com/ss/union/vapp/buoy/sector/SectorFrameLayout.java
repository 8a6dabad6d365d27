/*
 * Fans out every child except the main view in an arc and pulls the children back, giving each one
 * its own AnimatorSet for translation and alpha. toggle chooses expand or collapse from the
 * expanded flag. Only the animation end callbacks and the instant collapse update that flag, so it
 * still holds the old state while an animation runs. setMainView must name the anchor child before
 * any animation, or every child is moved, the anchor included. An ExpandStateListener, if set, is
 * told about each finished animation.
 */
package com.ss.union.vapp.buoy.sector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ss.union.gamecommon.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class SectorFrameLayout extends RelativeLayout {
    /**
     * The anchor child that stays in place. getCollapseViews compares against it by identity, and
     * null excludes no child.
     */
    private View mainView;

    /**
     * Becomes true only when an expand animation ends, and false when a collapse animation ends or
     * collapse() runs.
     */
    private boolean expanded = false;

    private ExpandStateListener listener;

    /**
     * 展开的方向，true代表向右展开，false代表左
     */
    private boolean directionRight = true;

    public SectorFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SectorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SectorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilt on every call in child index order, so the index i used for angles in the animate
     * methods counts children with the anchor skipped.
     */
    private List<View> getCollapseViews() {
        List<View> collapseViews = new ArrayList<>();
        for(int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i) == mainView) {
                continue;
            }
            collapseViews.add(getChildAt(i));
        }
        return collapseViews;
    }

    public void setMainView(View view) {
        mainView = view;
    }

    /**
     * Both directions use a radius of 50 dp.
     */
    public void toggle() {
        if(expanded) {
            animateCollapse(50);
        } else {
            animateExpand(50);
        }
    }

    /**
     * Hides the fanned views at once, with no animation and no listener call; their translation
     * and alpha stay wherever the last animation left them.
     */
    public void collapse() {
        expanded = false;
        setViewsVisibility(getCollapseViews(), View.GONE);
    }

    private void setViewsVisibility(List<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public void setDirectionRight(boolean directionRight) {
        this.directionRight = directionRight;
    }

    /**
     * Each view gets a 300 ms set, started after a 20 ms delay, that moves it from a quarter of
     * its offset to the full offset while fading alpha from 0 to 1. If the anchor is the only
     * child, no animator runs, so expanded stays false and the listener is never called.
     */
    public void animateExpand(int r) {
        List<View> views = getCollapseViews();
        setViewsVisibility(views, View.VISIBLE);
        for (int i = 0; i < views.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            // 每个view按20度的奇数倍角度展开
            double angleRadians = (2 * i + 1) * (2 * Math.PI / 18);
            double x = -Math.cos(angleRadians);
            double y = -Math.sin(angleRadians);
            // 前两个view使用固定角度
            if(directionRight) {
                if (i == 0) {
                    x = -Math.cos(Math.toRadians(1));
                    y = -Math.sin(Math.toRadians(1));
                } else if (i == 1) {
                    x = -Math.cos(Math.toRadians(80));
                    y = -Math.sin(Math.toRadians(80));
                }
            } else {
                if (i == 0) {
                    x = -Math.cos(Math.toRadians(181));
                    y = -Math.sin(Math.toRadians(181));
                } else if (i == 1) {
                    x = -Math.cos(Math.toRadians(104));
                    y = -Math.sin(Math.toRadians(104));
                }
            }

            // The unit vector is scaled by r after conversion from dp to pixels, so the final
            // offset is r pixels long.
            double offsetX = x * dpToPx(r);
            double offsetY = y * dpToPx(r);

            animatorSet.playTogether(
                        ObjectAnimator.ofFloat(views.get(i), "translationX",
                                (float) (offsetX * 0.25),
                                (float) (offsetX)),
                        ObjectAnimator.ofFloat(views.get(i), "translationY",
                                (float) (offsetY * 0.25),
                                (float) (offsetY)),
                        ObjectAnimator.ofFloat(views.get(i), "alpha",
                                0f, 1f).setDuration(300)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            // AnimatorSet.setDuration applies 300 ms to all three child animators, overriding
            // their own durations.
            animatorSet.setDuration(300).setStartDelay(20);

            animatorSet.start();
            // Attached to every view's set, so onExpanded fires once per fanned view.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    expanded = true;
                    if(listener != null) {
                        listener.onExpanded();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Uses the same angles as animateExpand but runs each 200 ms set from the full offset back to
     * a quarter of it while fading alpha from 1 to 0. Views end at a quarter offset, which is
     * where the next expand starts them.
     */
    public void animateCollapse(int r) {
        List<View> views = getCollapseViews();
        for (int i = 0; i < views.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            // 每个view按20度的奇数倍角度展开
            double angleRadians = (2 * i + 1) * (2 * Math.PI / 18);
            double x = -Math.cos(angleRadians);
            double y = -Math.sin(angleRadians);
            // 前两个view使用固定角度
            if(directionRight) {
                if (i == 0) {
                    x = -Math.cos(Math.toRadians(1));
                    y = -Math.sin(Math.toRadians(1));
                } else if (i == 1) {
                    x = -Math.cos(Math.toRadians(80));
                    y = -Math.sin(Math.toRadians(80));
                }
            } else {
                if (i == 0) {
                    x = -Math.cos(Math.toRadians(181));
                    y = -Math.sin(Math.toRadians(181));
                } else if (i == 1) {
                    x = -Math.cos(Math.toRadians(104));
                    y = -Math.sin(Math.toRadians(104));
                }
            }

            double offsetX = x * dpToPx(r);
            double offsetY = y * dpToPx(r);

            animatorSet.playTogether(
                        ObjectAnimator.ofFloat(views.get(i), "translationX",
                                (float) (offsetX),
                                (float) (offsetX * 0.25)),
                        ObjectAnimator.ofFloat(views.get(i), "translationY",
                                (float) (offsetY),
                                (float) (offsetY * 0.25)),
                        ObjectAnimator.ofFloat(views.get(i), "alpha",
                                1f, 0f).setDuration(200)
            );
            animatorSet.setDuration(200);

            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                        // Each set's end hides the whole list, not only its own view, and
                        // onCollapsed likewise fires once per view.
                        setViewsVisibility(views, View.GONE);
                        expanded = false;
                    if(listener != null) {
                        listener.onCollapsed();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public void setListener(ExpandStateListener listener) {
        this.listener = listener;
    }

    private int dpToPx(int r) {
        return DimensionUtils.dpToPx(getContext(), r);
    }

    public interface ExpandStateListener {
        void onExpanded();
        void onCollapsed();
    }

}
