/*
 * Models a load whose address is a base register plus or minus a 12-bit immediate, with optional
 * write-back of that address to the base. syntax() and image() render the operands as assembly
 * text and as a bit string. action() runs the semantics against state held in Shared. It first
 * stores the effective address in Shared.amode. Then, only when Shared.X holds 1, it updates the
 * base register and loads four Shared.M locations starting at amode into the destination register.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class LDR_IMMEDIATE_PRE_INDEXED extends Operation {

  public static final String NAME = "LDR_IMMEDIATE_PRE_INDEXED";

  public static final IOperation.IInfo INFO = new Info(LDR_IMMEDIATE_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * Holds a register number rather than a register value; action() uses it to index Shared.GPR.
   */
  private final Location r;
  /**
   * The immediate itself, of type Shared.Bit12; action() coerces it to a 32-bit CARD before adding
   * or subtracting it.
   */
  private final Location offset;
  /**
   * Selects the sign of the offset: a value of 1 adds it, and any other value subtracts it.
   */
  private final IAddressingMode Ubit;

  public LDR_IMMEDIATE_PRE_INDEXED(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location r,
      final Location offset,
      final IAddressingMode mode) {

    // These type checks run only when the JVM has assertions enabled.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.Bit12.equals(offset.getType());
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = mode;
  }

  @Override
  public String syntax() {
    // The register and the immediate print as decimals; e.g. r holding 2 and offset holding 8 give
    // "[ R2, #" then Ubit.syntax() text, then "8 ]!".
    return String.format(
        "LDR%s %s, [ R%d, #%s%d ]!",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Pieces are joined left to right: condition, literal 0101, U bit, literal 011, base register
    // bits, destination, immediate bits. The total length depends on each piece's own bit string.
    return String.format(
        "%s0101%s011%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();

    // Example: with a base register value of 0x1000 and offset 4, amode becomes 0x1004 when Ubit
    // is 1 and 0x0FFC otherwise.
    if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
      Shared.amode
          .access()
          .store(
              DataEngine.execute(
                  EOperatorID.PLUS,
                  Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                  DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
    } else {
      Shared.amode
          .access()
          .store(
              DataEngine.execute(
                  EOperatorID.MINUS,
                  Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                  DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
    }

    // Write-back recomputes base plus or minus offset from the register instead of copying amode,
    // so both end up holding the same value.
    if ((DataEngine.intValue(Shared.X.access().load()) == 1)) {
      if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(
                    EOperatorID.PLUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      } else {
        Shared.GPR
            .access(DataEngine.intValue(r.load()))
            .store(
                DataEngine.execute(
                    EOperatorID.MINUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    DataEngine.coerce(new Type(ETypeID.CARD, 32), offset.load())));
      }
    }

    // The load runs after write-back. If src1 names the same register as r, the loaded value
    // replaces the written-back base.
    if ((DataEngine.intValue(Shared.X.access().load()) == 1)) {
      Shared.temp
          .access()
          .store(
              Location.concat(
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3))
                  .load());

      // When bit 22 of CP15 entry 1 is 0, the word is passed through R_ROTATE by 8 times amode
      // bits 1..0, e.g. low bits 11 give an amount of 24; otherwise it is stored as read.
      if ((DataEngine.intValue(Shared.CP15.access(1).bitField(22, 22).load()) == 0)) {
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(
                DataEngine.execute(
                    EOperatorID.R_ROTATE,
                    Shared.temp.access().load(),
                    DataEngine.coerce(
                        Shared.word,
                        DataEngine.execute(
                            EOperatorID.MUL,
                            DataEngine.valueOf(new Type(ETypeID.CARD, 2), 8),
                            Shared.amode.access().bitField(1, 0).load()))));
      } else {
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
      }

      // For register 15 the two low bits are cleared after the load, e.g. 0x2003 becomes 0x2000.
      if ((DataEngine.intValue(src1.access().load()) == 15)) {
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(
                DataEngine.execute(
                    EOperatorID.BIT_AND,
                    Shared.GPR.access(DataEngine.intValue(src1.access().load())).load(),
                    DataEngine.valueOf(Shared.word, ~3)));
      }
    }
  }
}
