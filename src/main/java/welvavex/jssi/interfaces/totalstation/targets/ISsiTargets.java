/*
 * Target selection service: callers look up supported target types, obtain a target by type, then
 * set it as current, either synchronously or through an AsyncCallback. Listeners registered here
 * are told about target changes.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiTargets extends ISsiInterface {
 
   boolean isTargetSupported(TargetType type);
 
   Collection<TargetType> listSupportedTargetTypes();
   
   ITarget getTarget(TargetType targetType);
 
   ITarget getCurrentTarget();
   
   void beginGetCurrentTarget(AsyncCallback<ITarget> callback);
   
   void setTarget(ITarget target);
 
   void beginSetTarget(ITarget target, AsyncCallback<Void> callback);
   
   void addTargetChangedListener(ITargetChangedListener listener);
   
   void removeTargetChangedListener(ITargetChangedListener listener);
}
