/*
 * Defines a held item that, while being used, searches for structures ahead of the user and
 * records one it finds on the item stack. method_7852 builds the 65×65 square of chunks around the
 * user and keeps those within 10 degrees of the method_5720 vector. It then tries every structure
 * registry entry, in shuffled order, against each kept chunk. A hit within about 10 degrees sends
 * a chat message, turns the user toward the target and writes its block coordinates as the int
 * array "location" in the stack's field_49628 component. A near miss within 30 degrees nudges the
 * view instead. method_7836 reads that same "location" array back to move the player near the
 * stored spot, but only when the item is in the main hand and the off hand holds field_8634.
 */
package com.midadex.bottled_wind.item;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2359;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3532;
import net.minecraft.class_4076;
import net.minecraft.class_5138;
import net.minecraft.class_5250;
import net.minecraft.class_5328;
import net.minecraft.class_5454;
import net.minecraft.class_6862;
import net.minecraft.class_6874;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7869;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

public class BottledWindItem extends class_1792 {
    public BottledWindItem(class_1792.class_1793 settings) {
        super(settings);
    }
    /**
     * Returned by method_7881 as the use length. It is public, static and not final, so assigning
     * it changes that length for every stack. At 12000 ticks and the every-tenth-tick step in
     * method_7852, a full-length use triggers that extra method_7970 call about 1200 times.
     */
    public static int MAXUSETIME = 12000;

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Calls method_7970 with an amount of 1 and the slot that matches the hand in use:
        // field_6173 when the active hand is field_5808, otherwise field_6171. The same
        // hand-to-slot choice is repeated in method_7852.
        stack.method_7970(1,user,user.method_6058() == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        super.method_7840(stack, world, user, remainingUseTicks);

    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // timer is 0 on every tenth value of remainingUseTicks. For example, 11990 % 10 == 0
        // fires, while 11989 gives 9 and does not.
        int timer = remainingUseTicks % 10;
        class_2359<class_6880<class_3195>> structureList = null;
        if (world instanceof class_3218) {
            // structureList stays null off the server. The search below requires it to be
            // non-null, so the client side only ever runs the periodic check and returns.
            structureList = world.method_30349().method_30530(class_7924.field_41246).method_40295();
        }
        if(world instanceof class_3218 && timer == 0) {
            stack.method_7970(1, user, user.method_6058() == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        }
        boolean got = false;
        if(user instanceof class_1657 player){
            // The search is skipped entirely while method_5715 is true for the player, even though
            // the timed method_7970 call above has already run.
            if(!player.method_5715() && structureList != null) {
                if (world instanceof class_3218 serverWorld) {
                    // A radius of 32 gives (2·32+1)² = 4225 candidate chunks, centred on the
                    // user's chunk. Each call rebuilds this list from scratch.
                    int radius = 32;
                    class_2338 origin = user.method_24515();
                    class_1923 playerChunk = new class_1923(origin);
                    List<class_1923> candidates = new ArrayList<>();
                    for (int i = -radius; i <= radius; i++) {
                        for (int k = -radius; k <= radius; k++) {

                            candidates.add(new class_1923(playerChunk.field_9181 + i, playerChunk.field_9180 + k));
                        }
                    }
                    Iterator<class_6880<class_3195>> iter = structureList.iterator();
                    Map<class_6874, Set<class_6880<class_3195>>> map = new Object2ObjectArrayMap<>();
                    class_7869 structurePlacementCalculator = serverWorld.method_14178().method_46642();
                    List<class_1923> filtered = new ArrayList<>();
                    // keep only chunks within 10 degrees of the look direction
                    for (class_1923 chunkPos : candidates) {
                        // Takes the chunk's block at y 64, subtracts the user's block position,
                        // converts to a vector and normalises it. The acos of its dot product with
                        // the unit look vector is the angle between them. A dot of 0.985 gives
                        // about 9.9 degrees and is kept, while cos(10°) ≈ 0.9848 is the cut-off.
                        class_243 toChunk = chunkPos.method_35231(0, 64, 0).method_10059(origin).method_46558().method_1029();
                        double theta = Math.toDegrees(Math.acos(user.method_5720().method_1026(toChunk)));

                        if (theta <= 10.0) {
                            filtered.add(chunkPos);
                        }
                    }

                    candidates.sort((x1, x2) -> (int) (x2.method_35231(0, 64, 0).method_10262(user.method_24515()) - x1.method_35231(0, 64, 0).method_10262(user.method_24515())));

                    ArrayList<class_6880<class_3195>>  entryList = new ArrayList<>();
                    // Every registry entry is copied into entryList. For each entry, the
                    // placements returned by method_46708 are also grouped into map.
                    while (iter.hasNext()) {
                        class_6880<class_3195> registryEntry = iter.next();
                        for (class_6874 structurePlacement : structurePlacementCalculator.method_46708(registryEntry)) {
                            map.computeIfAbsent(structurePlacement, (placement) -> {
                                return new ObjectArraySet<>();
                            }).add(registryEntry);
                        }
                        entryList.add(registryEntry);

                    }
                    // Shuffling changes the order in which structure types are tried on each call.
                    // Because the loop stops at the first acceptable hit, which structure is
                    // reported can vary between calls.
                    Collections.shuffle(entryList);
                    class_5138 structureAccessor = serverWorld.method_27056();
                    for (class_1923 chunkPos : filtered) {
                        class_2791 chunk = world.method_22342(chunkPos.field_9181,chunkPos.field_9180, class_2806.field_16423);
                        class_3449 structureStart = null;

                        for (class_6880<class_3195> registryEntry : entryList) {
                            // Entries in the "bottled-wind:blacklist" tag of the field_41246
                            // registry are never searched.
                            if(registryEntry.method_40220(class_6862.method_40092(class_7924.field_41246,class_2960.method_60655("bottled-wind", "blacklist")))){
                                continue;
                            }
                            // Queries the structure start at the section with the chunk's x and z
                            // and section y 0. When none is returned, box is built from the user's
                            // block position alone.
                            structureStart = structureAccessor.method_26975(class_4076.method_18676(chunk.method_12004().field_9181, 0, chunk.method_12004().field_9180), registryEntry.comp_349(), chunk);

                            class_3341 box = new class_3341(user.method_24515());
                            if (structureStart != null) {
                                box = structureStart.method_14969();
                            }

                            int size = box.method_35414() * box.method_14660() * box.method_14663();
                            Pair<class_2338,class_6880<class_3195>> pair = null;
                            // The method_12103 lookup runs only when the box volume (the product
                            // of its three dimensions) exceeds 1000. Otherwise pair stays null and
                            // the entry is skipped by the check below.
                            if (size > 1000) {
                                // The holder set contains only this entry. The search starts at
                                // the chunk's block at the user's method_23320 height and passes 0
                                // and false as its last two arguments.
                                pair = serverWorld.method_14178().method_12129().method_12103(serverWorld, class_6885.method_40246(registryEntry), chunkPos.method_35231(0, (int) user.method_23320(), 0), 0, false);
                            }

                            if (pair == null || pair.getFirst() == null) {
                                continue;
                            }
                            class_2338 structurePos = pair.getFirst();

                            // target position moved to the user's eye height
                            class_2338 firstAtY = structurePos.method_10069(0,(int)(user.method_23320() - structurePos.method_10264()),0);
                            // normalFirst is the user's position moved along the look vector by
                            // the length of the offset to the target. It is the point the user
                            // faces at the target's distance, so thetaFirst measures how far that
                            // point is from the target's direction.
                            class_243 normalFirst = user.method_19538().method_1019(user.method_5720().method_1021(firstAtY.method_10059(user.method_24515()).method_46558().method_1033()));

                            double theta = Math.toDegrees(Math.acos(firstAtY.method_10059(user.method_24515()).method_46558().method_1029().method_1026(user.method_5720())));
                            double thetaFirst = Math.toDegrees(Math.acos(normalFirst.method_1020(user.method_24515().method_46558()).method_1029().method_1026(firstAtY.method_10059(user.method_24515()).method_46558().method_1029())));
                            // A strong match needs thetaFirst under 10 degrees and must also pass
                            // the negated method_19771 test against 128.0 from the user's block
                            // position.
                            if (Math.abs(thetaFirst) < 10.0 && !user.method_24515().method_19771(firstAtY, 128.0)) {
                                got = true;


                                // The message is built as "found", then the translated structure
                                // key, then ", ", then "distance", then the integer length of the
                                // offset to the target, then "blocks".
                                user.method_43496(class_2561.method_43471("text.bottled-wind.found").method_10852(class_2561.method_43471(pair.getSecond().method_55840())).method_10852(class_2561.method_43471(", ").method_10852(class_2561.method_43471("text.bottled-wind.distance")).method_27693(String.valueOf((int) firstAtY.method_10059(user.method_24515()).method_46558().method_1033())).method_10852(class_2561.method_43471("text.bottled-wind.blocks"))));
                                user.method_5702(class_2183.class_2184.field_9851, firstAtY.method_46558());
                                user.method_6075();

                                class_2487 component = new class_2487();
                                // Stores x, y and z in that order under "location". method_7836
                                // reads this back with method_10561 and needs at least three
                                // values.
                                component.method_10572("location", List.of(firstAtY.method_10263(), firstAtY.method_10264(), firstAtY.method_10260()));
                                stack.method_57365(class_9323.method_57827().method_57840(class_9334.field_49628, class_9279.method_57456(component)).method_57838());
                                // This path passes 40 to method_7906 and returns at once, so no
                                // other chunk or structure is tried on this call.
                                player.method_7357().method_7906(this, 40);
                                return;

                            } else {
                                // The weaker branch uses theta, the direct angle between the look
                                // vector and the target direction, with a wider 30 degree limit
                                // and the same 128.0 test.
                                if (Math.abs(theta) < 30.0 && !user.method_24515().method_19771(firstAtY,128.0)) {
                                    got = true;

                                    // turn the view partway toward the structure, keeping the previous rotation values
                                    float prevHeadYaw = user.field_6259;
                                    float prevYaw = user.field_5982;
                                    float prevBodyYaw = user.field_6220;
                                    float prevPitch = user.field_6004;
                                    // The facing target is each coordinate blended from
                                    // normalFirst toward firstAtY with weight 0.2, so the view
                                    // moves only partly toward the structure on each call.
                                    user.method_5702(class_2183.class_2184.field_9851, new class_243(class_3532.method_16436(0.2, normalFirst.method_10216(), firstAtY.method_10263()), class_3532.method_16436(0.2, normalFirst.method_10214(), firstAtY.method_10264()), class_3532.method_16436(0.2, normalFirst.method_10215(), firstAtY.method_10260())));
                                    // Restoring the four saved fields after method_5702 keeps
                                    // their earlier values in place while the current rotation
                                    // changes.
                                    user.field_6259 = prevHeadYaw;
                                    user.field_5982 = prevYaw;
                                    user.field_6220 = prevBodyYaw;
                                    user.field_6004 = prevPitch;

                                    // Break leaves this chunk's structure loop. Because got is
                                    // then true, the check below ends the whole call.
                                    break;

                                }
                            }
                        }
                        if (got) {
                            return;
                        }
                    }

                }
            }
        }
    }
    @Override

    public int method_7881(class_1799 stack, class_1309 user) {
        return MAXUSETIME;
    }
    /**
     * Finds the regex anywhere in input, ignoring case. For example, matches("Village_Plains",
     * "village") is true. A null input, or a null or empty regex, returns false. The pattern is
     * compiled on every call, and an invalid regex throws PatternSyntaxException.
     */
    public static boolean matches(String input, String regex) {
        // Null/empty regex should not match anything
        if (input == null) {
            return false;
        }
        if (regex == null || regex.isEmpty()) {
            return false;
        }

        // Compile the regex pattern, case-insensitive
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        // Create matcher
        Matcher matcher = pattern.matcher(input);

        // Return true if the regex matches anywhere in the string
        return matcher.find();
    }
    /**
     * Returns the absolute angle in degrees between two 2D vectors. For example, (-1, 1) and (-1,
     * -1) give atan2 values of 135 and -135 degrees. The difference of -270 is wrapped to 90,
     * which is the result returned.
     */
    public static double calculateAngle2D(double x1, double y1, double x2, double y2) {
        // use atan2 to handle all quadrants
        double angle1 = Math.atan2(y1, x1);
        double angle2 = Math.atan2(y2, x2);

        // convert to degrees and calculate difference
        double angleDiff = angle2 - angle1;
        angleDiff = Math.toDegrees(angleDiff);

        // normalize to -180 to 180
        if (angleDiff < -180) {
            angleDiff += 360;
        } else if (angleDiff > 180) {
            angleDiff -= 360;
        }

        return Math.abs(angleDiff);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The off-hand stack must hold field_8634 before any relocation is attempted.
        boolean shouldUse = user.method_5998(class_1268.field_5810).method_7909().equals(class_1802.field_8634);

        // Relocation requires the negated comp_643 flag of the world's method_8597, the off-hand
        // item, a server world and the main hand, all at once. If any of these fails on a server
        // world, the item simply starts being used.
        if(!world.method_8597().comp_643() && shouldUse && world instanceof class_3218 serverWorld && hand.equals(class_1268.field_5808)) {
            class_9279 nbt = user.method_5998(hand).method_57353().method_57829(class_9334.field_49628);
            if (shouldUse && nbt != null) {
                int[] data = nbt.method_57461().method_10561("location");
                if (data != null && data.length >= 3) {
                    // x and z are each reduced by a random method_43048(64) value, so the landing
                    // spot varies from call to call around the stored location. y is kept as
                    // stored, but the column scan below replaces it.
                    class_243 vec = new class_243(data[0] - world.method_8409().method_43048(64), data[1], data[2] - world.method_8409().method_43048(64));

                    // The scan starts at method_31600 and steps down one block at a time until
                    // method_51366 is true or method_31607 is reached. The state at that final
                    // position is then checked again.
                    class_2338.class_2339 mutable = new class_2338.class_2339(vec.method_10216(), serverWorld.method_31600(), vec.method_10215());
                    while (mutable.method_10264() > serverWorld.method_31607() && !serverWorld.method_8320(mutable).method_51366()) {
                        mutable = mutable.method_10098(class_2350.field_11033);
                    }
                    class_2680 blockState = world.method_8320(mutable);
                    boolean isSolid = blockState.method_51366();

                    // A column that bottoms out without a method_51366 state, or that ends on
                    // field_9987, does nothing further. In that case the call falls through to the
                    // method_29282 return.
                    if (isSolid && !blockState.method_26204().equals(class_2246.field_9987)) {
                        // The player lands in the block above the solid one, not inside it.
                        mutable.method_10098(class_2350.field_11036);
                        user.method_5731(new class_5454(serverWorld, mutable.method_46558(), class_243.field_1353, user.method_36454(), user.method_36455(), class_5454.field_52245));
                        user.method_6075();
                        // One field_8634 is taken from the off hand every time. The main-hand
                        // stack is reduced only when it lacks the field_49630 component.
                        user.method_5998(class_1268.field_5810).method_7934(1);
                        if(user.method_5998(class_1268.field_5808).method_57353().method_57829(class_9334.field_49630) == null) {
                            user.method_5998(hand).method_7934(1);
                            class_1542 item = new class_1542(serverWorld, mutable.method_46558().method_10216(), mutable.method_46558().method_10214(), mutable.method_46558().method_10215(), class_1802.field_8469.method_7854());
                            item.method_5775(class_1802.field_8469.method_7854());
                        }
                        // This path passes 400 to method_7906. Compare the 40 used after a strong
                        // match in method_7852.
                        user.method_7357().method_7906(this, 400);
                        // A teleport doesn't start holding the item.
                        return class_1271.method_22428(user.method_5998(hand));
                    }
                }

            } else if(!shouldUse){
                user.method_43496(class_2561.method_43471("text.bottled-wind.requires").method_10852(class_1802.field_8634.method_7848()));


            }
        } else if(world instanceof class_3218){

            user.method_6019(hand);
        }
        // Every path that does not relocate the player ends here.
        return class_5328.method_29282(world, user, hand);
    }
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        class_5250 desc = class_2561.method_43471("text.bottled-wind.bottled_wind.desc");
        class_5250 instruct = class_2561.method_43471("text.bottled-wind.bottled_wind.instructions");
        class_5250 instruct2 = class_2561.method_43471("text.bottled-wind.bottled_wind.instructions2");
        class_5250 instruct3 = class_2561.method_43471("text.bottled-wind.bottled_wind.instructions3");
        tooltip.add(desc.method_27692(class_124.field_1079));
        tooltip.add(instruct.method_10852(class_1802.field_8634.method_7848()).method_10852(instruct2).method_27692(class_124.field_1080));
        tooltip.add(instruct3.method_27692(class_124.field_1080));

    }


}
