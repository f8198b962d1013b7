/*
 * Pairs the mission profile with its Myim3world section.
 */
package com.selvifen.templates.myim3world.model

data class MyIm3WorldMissionData(
    val data: MyIm3WorldMission,
    val myim3world: Myim3world
)
