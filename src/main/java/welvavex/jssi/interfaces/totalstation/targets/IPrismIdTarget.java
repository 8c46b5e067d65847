/*
 * Advanced prism target that carries an integer id chosen from the supported ids.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IPrismIdTarget extends IPrismAdvancedTarget {

   Collection<Integer> listSupportedTargetIds();
 
   boolean isTargetIdSupported(int targetId);
 
   int getTargetId();
 
   void setTargetId(int targetId);
}
