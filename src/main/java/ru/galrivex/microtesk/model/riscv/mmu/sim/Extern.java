package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.Value;
import ru.galrivex.microtesk.model.Reader;

/**
 * External interface container.
 */

public final class Extern {
  /** Read-only instance accessor. */
  public static Extern get() {
    // The instance is created lazily on first call and reused afterwards. There is no locking, so
    // two threads calling first at the same moment may each build one.
    if (null == instance) {
      instance = new Extern();
    }

    return instance;
  }

  /** Reference to the read-only instance. */
  private static Extern instance = null;

  /** Address of register or memory-mapped register. */
  public final Value <BitVector> PMPCFG0;
  /** Address of register or memory-mapped register. */
  public final Value <BitVector> PMPCFG2;
  /** Address of register or memory-mapped register. */
  public final Value <BitVector> PMPCFG1;
  /** Address of register or memory-mapped register. */
  public final Value <BitVector> PMPCFG3;
  /** Address of register or memory-mapped register. */
  public final Value <BitVector> SATP;
  /** Field of control, address of register or memory-mapped register. */
  public final Value <BitVector> SATP_PPN;
  /** Field of control, address of register or memory-mapped register. */
  public final Value <BitVector> SATP_MODE;

  /** Create interface instances and initialize them. */
  private Extern() {
    // The four PMPCFG registers and SATP are bound through an addressing mode, while the SATP
    // fields below are bound through memory. Names must match the ones the Reader knows.
    PMPCFG0 = Reader.fromAddressingMode("PMPCFG0");
    PMPCFG2 = Reader.fromAddressingMode("PMPCFG2");
    PMPCFG1 = Reader.fromAddressingMode("PMPCFG1");
    PMPCFG3 = Reader.fromAddressingMode("PMPCFG3");
    SATP = Reader.fromAddressingMode("SATP");
    // SATP_PPN and SATP_MODE are bound separately from SATP, so each field has its own reader.
    SATP_PPN = Reader.fromMemory("SATP_PPN");
    // PreTranslateAddress reads SATP_MODE to choose between bare, sv39 and sv48 handling.
    SATP_MODE = Reader.fromMemory("SATP_MODE");
  }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector PMPCFG0() { return PMPCFG0.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector PMPCFG2() { return PMPCFG2.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector PMPCFG1() { return PMPCFG1.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector PMPCFG3() { return PMPCFG3.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector SATP() { return SATP.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector SATP_PPN() { return SATP_PPN.value(); }

  /**
   * @return Address in form of Fortress RawBitVector.
   */
  public BitVector SATP_MODE() { return SATP_MODE.value(); }
}
