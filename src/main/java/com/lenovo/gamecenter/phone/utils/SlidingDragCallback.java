/*
 * Drag callback that reads and writes a SlidingUpPanelLayout's fields directly. Only the slideable
 * view is captured, and each move passes its new top back to the panel. On release, a target top
 * is picked from fling velocity and slide offset. When the drag goes idle, the offset is
 * recomputed from the view's top and the panel state and listeners are updated. Offset 0 is the
 * collapsed top and 1 the expanded top.
 */
package com.lenovo.gamecenter.phone.utils;

import android.util.Log;
import android.view.View;

// Dragging callback
class SlidingDragCallback extends DragCallback {
  final SlidingUpPanelLayout panel;
  SlidingDragCallback(SlidingUpPanelLayout panel){
    super();
    this.panel = panel;
  }
 
  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    // No capture is allowed while the panel is marked unable to drag, and no view other than the
    // slideable view is ever captured.
    if (panel.isUnableToDrag) {
      return false;
    }
    return child == panel.slideableView;
  }

  @Override
  public void onViewDragStateChanged(int state) {
    // This acts only once the drag helper reports idle (state 0), reading the helper itself rather
    // than the state argument.
    if (panel.dragHelper.getViewDragState() == 0) {
      Log.i(SlidingUpPanelLayout.TAG, "onViewDragStateChanged====mSlideableView.getTop()==="+panel.slideableView.getTop()+" mSlideOffset="+panel.slideOffset);
      panel.slideOffset = panel.computeSlideOffset(panel.slideableView.getTop());
      // Expanded and collapsed are dispatched only when the state actually changes, so repeated
      // idle events do not fire listeners again. Hidden, for a negative offset, fires every time.
      if (panel.slideOffset >= 1.0f) {
        if(panel.slideState!=PanelState.EXPANDED){
        panel.updateObscuredViewVisibility();
        panel.slideState = PanelState.EXPANDED;
        panel.dispatchOnPanelExpanded(panel.slideableView);
        }
      } else if ( panel.slideOffset == 0.f) {
        if(panel.slideState!=PanelState.COLLAPSED){
        panel.slideState = PanelState.COLLAPSED;
        panel.dispatchOnPanelCollapsed(panel.slideableView);
        }
      } else if (panel.slideOffset < 0) {
        panel.slideState = PanelState.HIDDEN;
        panel.slideableView.setVisibility(View.GONE);
        panel.dispatchOnPanelHidden(panel.slideableView);
      } else if(panel.slideState!=PanelState.ANCHORED){
          panel.updateObscuredViewVisibility();  
          if(panel.slideOffset <= panel.anchorPoint){
            Log.i(SlidingUpPanelLayout.TAG, "onViewDragStateChanged PanelAnchored mSlideOffset="+panel.slideOffset+" mSlideState="+panel.slideState);
            panel.slideState = PanelState.ANCHORED;
            panel.dispatchOnPanelAnchored(panel.slideableView);
          }
        }       
      }
   }

  @Override
  public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    panel.SetScrollPos(top);
    panel.invalidate();
  }

  @Override
  public void onViewCaptured(View capturedChild, int activePointerId) {
    panel.prepareDrag();
  }

  @Override
  public void onViewReleased(View releasedChild, float xvel, float yvel) {
    int top = 0;
    boolean forebid = false;
    // A positive direction means moving toward expanded. When sliding up, an upward (negative) y
    // velocity becomes positive.
    float direction = panel.isSlidingUp ? -yvel : yvel;
    Log.i(SlidingUpPanelLayout.TAG, "= onViewReleased -> direction=="+direction);
    Log.i(SlidingUpPanelLayout.TAG, "= onViewReleased -> mSlideOffset=="+panel.slideOffset);
    
    Log.i(SlidingUpPanelLayout.TAG, "= onViewReleased -> yvel=="+yvel);
    
    // A fling is slow when its absolute y velocity is under 4000. Slow flings can stop at the
    // anchor; fast ones go to the end.
    boolean slowFling = Math.abs(yvel)<4000?true:false;
    
    if(direction > 0){
        Log.i(SlidingUpPanelLayout.TAG, "= swipe up -> expand=slowFling="+slowFling+"==mSlideOffset < mAnchorPoint==="+(panel.slideOffset < panel.anchorPoint));
        if(slowFling && panel.slideOffset < panel.anchorPoint){
          top = panel.computePanelTop(panel.anchorPoint);
        }else{
          top = panel.computePanelTop(1.0f);
        }
        
    }else if (direction < 0) {
        Log .i(SlidingUpPanelLayout.TAG, "=swipe down -> collapse==");
          // On a downward slow fling at or above the anchor, the panel stops there. Otherwise it
          // collapses only if canCollapse is set and the offset is below half the anchor; with
          // anchorPoint 0.6, that means below 0.3.
          if(slowFling && panel.slideOffset>=panel.anchorPoint){
            top = panel.computePanelTop(panel.anchorPoint);
          }else{
            if (!panel.canCollapse) {
              top = panel.computePanelTop(panel.anchorPoint);
            } else {
              if (panel.slideOffset >= (panel.anchorPoint / 2)) {
              top = panel.computePanelTop(panel.anchorPoint);
              }else{
                top = panel.computePanelTop(0.0f);
              }
            }
          }       
    } else {
      // Zero velocity with anchorPoint 0.5: offsets from 0.5 upward set forebid, so no settle
      // starts and the view stays where it was released. From about 0.333 it settles at the
      // anchor; lower, it collapses unless canCollapse is false. With anchorPoint 1.0, an offset
      // of 0.5 or more expands.
      if (panel.anchorPoint != 1.0f && panel.slideOffset >= ((panel.anchorPoint + 1.0f) / 2)) {
        top = panel.computePanelTop(1.0f);
         forebid = true;
      } else if (panel.anchorPoint == 1.0f && panel.slideOffset >= 0.5f) {
        top = panel.computePanelTop(1.0f);
      } else if (panel.anchorPoint != 1.0f && panel.slideOffset >= panel.anchorPoint) {
        top = panel.computePanelTop(panel.anchorPoint);
        forebid = true;
      } else if (panel.anchorPoint != 1.0f && panel.slideOffset >= (2 * panel.anchorPoint / 3)) {
          top = panel.computePanelTop(panel.anchorPoint);
      } else {
              Log.i(SlidingUpPanelLayout.TAG, "=swip  other to collpse");
            if (!panel.canCollapse) {
              top = panel.computePanelTop(panel.anchorPoint);
            } else {
              top = panel.computePanelTop(0.0f);
            }
      }
    }
    if (!forebid) {
      panel.dragHelper
          .settleCapturedViewAt(releasedChild.getLeft(),top);
    }
    panel.invalidate();
  }

  @Override
  public int clampViewPositionVertical(View child, int min, int max) {
    // The top is kept between the collapsed and expanded tops, ordered by slide direction. When
    // sliding up, the expanded top is the lower bound.
    final int collapsedTop = panel.computePanelTop(0.0f);
    final int expandedTop =  panel.computePanelTop(1.0f);
    
    Log.i(SlidingUpPanelLayout.TAG, "clampViewPositionVertical==expandedTop===="+expandedTop);
    if (panel.isSlidingUp) {
      return Math.min(Math.max(min, expandedTop),
          collapsedTop);
    } else {
      return Math
          .min(Math.max(min, collapsedTop), expandedTop);
    }
  }

  @Override
  public int getViewVerticalDragRange(View child) {
    return panel.slideRange;
  }

  @Override
  public float getPanelHeightOffset(){
    // Gives the offset for a point panelHeight from the collapsed top, subtracted when sliding up
    // and added otherwise, so it always lies toward expanded.
    final int top = panel.computePanelTop(0.0f)
        + (panel.isSlidingUp ? -panel.panelHeight
            : panel.panelHeight);
    return panel.computeSlideOffset(top);
  }

  @Override
  public boolean isDragAllowed() {
    return panel.dragAllowed;
  }

  @Override
  public boolean isSettleAllowed() {
    return panel.settleAllowed;
  }

  @Override
  public float getSlideOffset() {
    return panel.slideOffset;
  }
}
