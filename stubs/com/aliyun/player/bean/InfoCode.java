// Stands in for the info codes of Aliyun's video player SDK, which no registry serves: the one
// that the learn page reads.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition }
