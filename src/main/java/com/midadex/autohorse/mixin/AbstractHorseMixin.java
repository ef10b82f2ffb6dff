/*
 * Takes over a ridden horse's steering, movement input and speed while its rider's autopilot flag
 * is on, and adds a follow mode that keeps the horse near a chosen entity. tickControlled picks a
 * destination through HorseAutopilotPathfinding. getControlledRotation turns the horse by an
 * offset computed from a dot value against that destination, and getControlledMovementInput does
 * the same for the input. getSaddledSpeed raises or lowers a speed factor depending on whether the
 * destination is usable. All four injections share destination, offset, speedModifier and the tick
 * counters as fields of each horse.
 */
package com.midadex.autohorse.mixin;

import com.midadex.autohorse.HorseAutopilot;
import com.midadex.autohorse.HorseAutopilotClient;
import com.midadex.autohorse.entity.pathfinding.HorseAutopilotPathfinding;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5534;
import net.minecraft.class_5575;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1496.class, priority = Integer.MIN_VALUE)
public abstract class AbstractHorseMixin  extends class_1309 implements com.midadex.autohorse.api.HorseInterfaceControl {
    int swervingtime;
    /**
     * Rewritten on every tickControlled call and read by the other three injections; null means no
     * candidate was found.
     */
    class_243 destination = null;
    boolean right = true;

    private boolean swerving;
    class_243 start = null;
    float dot2 = 0;
    float dot = 0;
    /**
     * Offset from the previous rotation call, passed back into the next offset computation so
     * steering carries over between calls.
     */
    float offset = 0;
    /**
     * Kept between 0 and 1 by getSaddledSpeed; the rotation formulas use at least 0.25 of it
     * before dividing.
     */
    float speedModifier = 1;
    /**
     * Counts autopilot tickControlled calls; once above 40, a rotation call re-rolls right and
     * resets it.
     */
    int tickturn;
    public int currentTargetIndex;
    @Nullable
    public class_1309 currentTarget;
    /**
     * Read from the config when each horse is constructed; afterwards only setDistance changes it.
     */
    public float distance = HorseAutopilot.CONFIG.followRange();

    @Override
    public float getDistance(){
        return distance;
    }
    @Override
    public void setDistance(float distance){
        this.distance = distance;
    }

    @Shadow protected abstract float method_49485(class_1657 controllingPlayer);
    /**
     * Set to 100 while field_1894 is held and to 0 after a rescan in tickControlled.
     */
    int ticksSinceLastScan = 0;
    private double prevInput =0;
    private boolean controlling= false;

      protected AbstractHorseMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super( entityType,world);
    }


    @Override
    public int getCurrentIndex(){
        return this.currentTargetIndex;
    }
    @Override
    public void setCurrentTarget(@Nullable class_1309 living){
        HorseAutopilot.target = living;
        if(living != null) {
            HorseAutopilot.targetTime = living.method_37908().method_8510();
        }
        this.currentTarget = living;

    }
    @Override
    @Nullable
    public class_1309 getCurrentTarget(){
        return this.currentTarget;
    }

    @Inject(at = @At("HEAD"),method = "getControlledRotation", cancellable = true)
    private void horseAutopilot$getControlledRotation(class_1309 controllingPassenger,  CallbackInfoReturnable<class_241> rotation) {
        class_1496 horse = (class_1496)(Object) this;

        // Each press of targetKey rescans class_1309 entities within distance of method_5829,
        // skipping those with method_5765, the rider and the horse itself. The list is queried
        // anew on each press, so the index only picks a position in the current list.
        if(HorseAutopilotClient.targetKey.method_1436()) {

            List<class_1309> list = this.method_37908().method_18023(class_5575.method_31795(class_1309.class), this.method_5829().method_1014(distance), entity -> !entity.method_5765() && !entity.equals(controllingPassenger) && entity != this);
            if(!list.isEmpty()){
                if(this.currentTarget == null) {
                    this.currentTargetIndex = 0;
                    setCurrentTarget(list.get(this.currentTargetIndex));
                }
                else {
                    // index + 2 > size means the index already points at the last entry: with 3
                    // entities, presses give indices 0, 1, 2, then no target, then 0 again.
                    if(this.currentTargetIndex+2 > list.size()){
                        this.setCurrentTarget(null);
                        if(controllingPassenger instanceof class_1657 playerEntity) {
                            playerEntity.method_7353(class_2561.method_43471("autohorse.following.null"), true);
                        }

                    }
                    else {
                    this.currentTargetIndex +=1 ;
                    this.setCurrentTarget(list.get(this.currentTargetIndex));
                    }
                }
                if(controllingPassenger instanceof class_1657 playerEntity && this.getCurrentTarget() != null) {
                    playerEntity.method_5702(class_2183.class_2184.field_9851, (this.getCurrentTarget()).method_19538());
                    playerEntity.method_7353(class_2561.method_43471("autohorse.following").method_27693(" ").method_10852(this.getCurrentTarget().method_5477()), true);
                }



            }
            else {
                this.setCurrentTarget(null);
                if(controllingPassenger instanceof class_1657 playerEntity){
                    playerEntity.method_7353(class_2561.method_43471("autohorse.following.null"), true);
                }

            }
        }
        // While field_1894 is held, vanilla rotation runs instead. The counter set to 100 passes
        // the > 10 test in tickControlled but not the > 100 one, so a yaw mismatch with the rider
        // can still force a rescan.
        if(class_310.method_1551().field_1690.field_1894.method_1434()){
            ticksSinceLastScan = 100;
            horse.method_5988().method_19615(controllingPassenger.method_19538().method_1019(controllingPassenger.method_5828(1)));
            return;

        }
        // Follow mode needs a target, a class_746 rider and autopilot on. Beyond three times
        // distance from the target, 24 for the default 8, the target is dropped and the rider is
        // told.
        if(this.currentTarget != null && controllingPassenger instanceof class_746 playerEntity && HorseAutopilot.isInAutopilotMode(playerEntity)){

            if(this.currentTarget.method_5739(this) < distance*3) {

                float offset = 0;
                // The final yaw offset is multiplied by 4 while swervingtime is below 10, and by 1
                // after that.
                float offsetModifier = swervingtime < 10 ? 4 : 1;
                // If field_1849 or field_1913 is held, offset becomes -5 or 5, nothing is returned
                // here, and the general branch below sets the rotation.
                if (class_310.method_1551().field_1690.field_1849.method_1434()) {
                offset = -5;
                }
                else if(class_310.method_1551().field_1690.field_1913.method_1434()){
                offset = 5;

                }
                float dot = 1;


                if (destination != null) {
                    dot = (float) (horse.method_5828(1).method_1036(new class_243(0, 1, 0))).method_1026(destination.method_1020(horse.method_19538()).method_1029());
                    if (tickturn > 40) {
                    right = this.method_59922().method_43056();
                    tickturn = 0;
                    }
                }

                float offset2 = 0;


                    if (offset == 0){
                        // For speedModifier 1 the raw terms are 0.5/1 = 0.5 and 2.5/1 = 2.5,
                        // giving an end term of (2.5 + 2.5) * dot. At 0.25 or below they become 2
                        // and 10 before method_15350 with bounds 0..1 and 0..5.
                        offset2 = 0.5F + (float) class_3532.method_16436(class_3532.method_15350(0.5 / Math.max(0.25, speedModifier), 0, 1), this.offset, (2.5 + class_3532.method_15350((2.5 / Math.max(0.25, speedModifier)), 0, 5)) * dot);
                        this.offset = offset2;
                        // offset is 0 here, so the new yaw is method_36454 plus offsetModifier
                        // times offset2, and the pitch is kept.
                        rotation.setReturnValue(new class_241(horse.method_36455(),  offsetModifier*(offset+offset2)+horse.method_36454() ));

                        return;
                    }


            }
            else{
                this.setCurrentTarget(null);

                playerEntity.method_7353(class_2561.method_43471("autohorse.following.null"), true);

            }


        }
        // Also reached when follow mode drops its target or a side key is held.
        if (controllingPassenger instanceof class_1657 playerEntity &&HorseAutopilot.isInAutopilotMode(playerEntity)) {
            float offsetModifier = 1;
            float dot = 1;
            float dot2 = 1;


            if (destination != null) {
                if (tickturn > 40) {
                right = this.method_59922().method_43056();
                tickturn = 0;
                }
                dot = (float) (horse.method_5828(1).method_1036(new class_243(0, 1, 0))).method_1026(destination.method_1020(horse.method_19538()).method_1029());
                dot2 = (float) (horse.method_5828(1).method_1026(destination.method_1020(horse.method_19538()).method_1029()));

            }
            else {
                if(right){
                    offsetModifier = 10;
                }
                else{
                    offsetModifier = 10;
                }
            }

            // Same formula as follow mode but without offsetModifier; the result replaces
            // this.offset and is added to the current yaw.
            double offset2 = ( (0.5 +class_3532.method_16436(class_3532.method_15350(0.5 / Math.max(0.25, speedModifier), 0, 1), this.offset, (2.5 + class_3532.method_15350((2.5 / Math.max(0.25, speedModifier)), 0, 5)) * dot) ) );


                this.offset = (float) offset2;
                rotation.setReturnValue(new class_241(horse.method_36455(), (float) (offset2 + horse.method_36454())));


        }

    }

    public class_243 calculateBounceVector(class_243 previousDirection, class_243 normal) {
        // Calculate the reflection vector
        return previousDirection.method_1020(normal.method_1021(2 * previousDirection.method_1026(normal)));
    }

    @Inject(at = @At("HEAD"),method = "tickControlled", cancellable = true)
    protected void horseAutopilot$tickControlled(class_1657 controllingPlayer, class_243 movementInput, CallbackInfo info) {
        class_1496 horse = (class_1496)(Object) this;
        if(HorseAutopilot.isInAutopilotMode(controllingPlayer)){
            start = horse.method_19538();


            // destination is recomputed on every call, so the rescan below only adds a second draw
            // in the same tick.
            destination = HorseAutopilotPathfinding.getPathfindingTarget(horse);
            if(destination != null ) {
                destination.method_1020(horse.method_19538()).method_1029().method_1026(horse.method_5828(1));
                this.method_5828(1);

                // Rescans when method_31533 is null, the counter exceeds 100, destination is
                // within 4, or the counter exceeds 10 and the yaws differ by more than 45. For
                // example, yaws 170 and -170 are 20 apart.
                if (class_5534.method_31533(horse, class_2338.method_49638(destination)) == null|| ticksSinceLastScan > 100 || (horse.method_19538().method_1022(destination) < 4) || ( (ticksSinceLastScan > 10) && Math.abs(((horse.method_36454() - controllingPlayer.method_36454())%360 + 540)%360 - 180) > 45)) {
                    destination = HorseAutopilotPathfinding.getPathfindingTarget(horse);
                    ticksSinceLastScan = 0;
                }
            }
            tickturn++;

        }
    }
    @Inject(at = @At("HEAD"),method = "getControlledMovementInput", cancellable = true)
    protected void horseAutopilot$getControlledMovementInput( class_1657 controllingPlayer, class_243 movementInput,  CallbackInfoReturnable<class_243> cir){
        class_1496 horse = (class_1496)(Object) this;

        if(HorseAutopilot.isInAutopilotMode(controllingPlayer)) {




            // With no destination, vanilla input is kept. Otherwise abs(dot) is used, so facing
            // away gives the same magnitude as facing toward it. Only the third component is set,
            // from method_16436 with weight 0.05 and the previous result.
            if (destination != null) {
                double dot = (float) (horse.method_5828(1).method_1026(destination.method_1020(horse.method_19538()).method_1029()));

                double input = class_3532.method_16436(0.05, prevInput, Math.abs(dot));
                prevInput = input;
                cir.setReturnValue(new class_243(0.0D,0.0D, input));

            }
        }

    }
    @Inject(at = @At("HEAD"),method = "getSaddledSpeed", cancellable = true)
    protected void horseAutopilot$getSaddledSpeed( class_1657 controllingPlayer, CallbackInfoReturnable<Float> cir) {

        class_1496 horse = (class_1496)(Object) this;

        if(HorseAutopilot.isInAutopilotMode(controllingPlayer) ){

            // A usable destination is non-null, walkable and has a non-null method_31533.
            if (this.destination != null &&HorseAutopilotPathfinding.isPosWalkable( horse,(float) this.destination.method_10216(), (float) this.destination.method_10214(), (float) this.destination.method_10215()) &&(this.destination == null ||class_5534.method_31533(horse, class_2338.method_49638(this.destination)) != null)) {
                // Holding field_1881 while field_3913.field_3910 is false lowers the factor by
                // 0.025 per call; otherwise it rises by 0.025, so going from 0 to 1 takes 40
                // calls.
                if (class_310.method_1551().field_1690.field_1881.method_1434() && !class_310.method_1551().field_1724.field_3913.field_3910) {

                    speedModifier = (float) class_3532.method_15350((speedModifier - 0.025), 0, 1);
                }
                else {

                    speedModifier = (float) class_3532.method_15350((speedModifier + 0.025), 0, 1);
                }
            }
            else{
                // Without a usable destination the factor falls by 0.1, from 1 to 0 in 10 calls. A
                // swervingtime of 10 or more restarts at 0, so follow mode multiplies by 4 again.
                speedModifier = (float) class_3532.method_15350((speedModifier - 0.1), 0, 1);
                if (swervingtime >= 10) {
                    swervingtime = 0;
                }

            }
            swervingtime++;
            cir.setReturnValue((float) (speedModifier * horse.method_45325(class_5134.field_23719)));

        }

    }

}
