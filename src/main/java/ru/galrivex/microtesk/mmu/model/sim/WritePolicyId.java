package ru.galrivex.microtesk.mmu.model.sim;

/**
 * When a write to a buffer reaches the buffer that follows it.
 */
public enum WritePolicyId {
  /** No write goes further: the buffer has nothing behind it (e.g. registers). */
  WN,
  /**
   * Write-through: the MMU writes the next buffer along with this one, so an entry is never newer
   * than the next buffer's, and an evicted one is dropped.
   */
  WT,
  /**
   * Write-back: a written entry stays newer than the next buffer's until it is evicted, and then it
   * is written there.
   */
  WB
}
