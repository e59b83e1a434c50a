package ru.galrivex.microtesk.mmu.model.sim;

/**
 * What a kind of access sets in its address before the MMU takes it (e.g. a load or store flag).
 */
public interface Operation<A extends Address> {
  void init(A address);
}
