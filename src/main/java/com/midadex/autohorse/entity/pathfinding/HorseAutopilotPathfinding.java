/*
 * Picks a short-range destination for a horse under autopilot by sampling points from class_5534
 * and keeping the first that passes walkability and direction tests. getPathfindingTarget chooses
 * the sample ranges and a fallback. find does the sampling, steering toward the rider's view when
 * the horse has no follow target and toward a ring around the target when it has one.
 * isPosWalkable is shared with the horse mixin's speed logic.
 */
package com.midadex.autohorse.entity.pathfinding;

import com.midadex.autohorse.api.HorseInterfaceControl;

import net.minecraft.class_1314;
import net.minecraft.class_14;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_5534;
import net.minecraft.class_7;
import net.minecraft.class_8;

import org.jetbrains.annotations.Nullable;

public class HorseAutopilotPathfinding {
    /**
     * May return null. With method_5816 true the ranges are 8 and 4, and a null result falls back
     * to the backup; otherwise find runs with 4 and 6 unless method_43057 is below .001, and that
     * null is returned as is.
     */
    public static @Nullable class_243 getPathfindingTarget(class_1314 pathAwareEntity) {

        if(pathAwareEntity.method_5816()  ){
            var pos = find(pathAwareEntity,8,4);
            if(pos == null) {
                pos = getBackupPathfindingTarget(pathAwareEntity);
            }
            return pos;
        }
        else if(pathAwareEntity.method_59922().method_43057() >= .001) {
            return find(pathAwareEntity,4,6);

        } else {
            return getBackupPathfindingTarget(pathAwareEntity);
        }
    }
    public static boolean isPosWalkable(class_1496 horse, float x, float y, float z) {
        // A new class_14 is made on every call, and only the result class_7.field_12 counts as
        // walkable.
        class_8 pathNodeMaker = new class_14();
        return pathNodeMaker.method_57615(horse, class_2338.method_49637(x, y, z)) == class_7.field_12;
    }

    public static @Nullable class_243 getBackupPathfindingTarget(class_1314 pathAwareEntity) {
        return class_5534.method_31527(pathAwareEntity, 4, 6);
    }
    public static @Nullable class_243 find(class_1314 entity, int horizontalRange, int verticalRange) {
        class_243 pos = null;
        // Nothing is sampled unless method_42148 holds and method_5642 is a class_1657; it also
        // needs HorseInterfaceControl, otherwise null comes back. Walkability checks cast the
        // entity to class_1496, so callers must pass one.
        if(entity.method_42148() && entity.method_5642() instanceof class_1657 playerEntity ){


            if (entity instanceof HorseInterfaceControl horseInterfaceControl && horseInterfaceControl.getCurrentTarget() == null) {
                class_243 look = playerEntity.method_5828(1.0F);
                int n = 0;
                // Runs exactly 30 passes because n is tested before it is incremented, letting 0
                // through 29 in. A candidate is kept only if it is walkable and its method_1029
                // offset from the entity has a dot above 0.5 with the rider's look.
                while (n++ < 30) {

                    pos = class_5534.method_31527(entity, horizontalRange, verticalRange);
                    if (pos == null || !isPosWalkable((class_1496) entity, (float)pos.method_10216(), (float)pos.method_10214(), (float)pos.method_10215()) || !(pos.method_1020(entity.method_19538()).method_1029().method_1026(look) > 0.5D)) {
                        continue;
                    }
                    return pos;
                }
                if (class_5534.method_31533(entity, class_2338.method_49638(playerEntity.method_19538().method_1019(look.method_1021(6.0D)))) != null) {
                    // step 6 blocks along the horizontal part of the look direction
                    pos = entity.method_19538().method_1031(look.method_1023(0.0D, look.method_10214(), 0.0D).method_1029().method_1021(6.0D).method_10216(), 0.0D, look.method_1023(0.0D, look.method_10214(), 0.0D).method_1029().method_1021(6.0D).method_10215());
                    if (isPosWalkable((class_1496) entity, (float)pos.method_10216(), (float)pos.method_10214(), (float)pos.method_10215())) {
                        return pos;
                    }
                } else {
                    // When method_31533 finds nothing at the rider's position plus 6 times look,
                    // 30 more passes accept walkable points with a negative dot against the look.
                    n = 0;
                    while (n++ < 30) {

                        pos = class_5534.method_31527(entity, horizontalRange, verticalRange);
                        if (pos == null || !isPosWalkable((class_1496) entity, (float)pos.method_10216(), (float)pos.method_10214(), (float)pos.method_10215()) || !(pos.method_1020(entity.method_19538()).method_1029().method_1026(look) < 0.0D)) {
                            continue;
                        }
                        return pos;
                    }
                }
                // The last pass may leave a rejected candidate in pos, so it is cleared before the
                // null return.
                pos = null;
            }

            else if(entity instanceof HorseInterfaceControl horseInterfaceControl) {
                // Reached only with a non-null current target, and the passed ranges are replaced
                // by 8 and 8. A candidate must be walkable and lie between 0.4 and 1.5 times
                // getDistance from the target, 3.2 to 12 for a distance of 8. It also needs a dot
                // above -0.5 with the horse's own look and a non-null method_31533.
                horizontalRange = 8;
                verticalRange = 8;
                int n = 0;
                while(n++ < 100) {
                    pos = class_5534.method_31527(entity,horizontalRange,verticalRange);
                    class_243 look = entity.method_5828(1);

                    if (pos != null && isPosWalkable((class_1496) entity, (float)pos.method_10216(), (float)pos.method_10214(), (float)pos.method_10215()) && (pos.method_1022( horseInterfaceControl.getCurrentTarget().method_19538()) > horseInterfaceControl.getDistance()*0.4)&&(pos.method_1022( horseInterfaceControl.getCurrentTarget().method_19538()) < horseInterfaceControl.getDistance()*1.5) && pos.method_1020(entity.method_19538()).method_1029().method_1026(look) > -0.5 &&  class_5534.method_31533(entity, class_2338.method_49638(pos)) != null  )
                    {
                        return pos;
                    }
                    // The next pass overwrites pos, so this point 6 along the horse's look
                    // survives only after all 100 passes fail, and then only if it is walkable.
                    pos = entity.method_19538().method_1019(entity.method_5828(1).method_1021(6));

                    if(!isPosWalkable((class_1496) entity, (float)pos.method_10216(), (float)pos.method_10214(), (float)pos.method_10215())){
                        pos = null;

                    }
                }
            }

        }
        return pos;
    }

}
