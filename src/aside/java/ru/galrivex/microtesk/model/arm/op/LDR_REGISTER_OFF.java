/*
 * Models a load whose address is a base register plus or minus an index register, with no
 * write-back to the base. syntax() and image() render the operands. action() computes Shared.amode
 * and, when Shared.X holds 1, reads four Shared.M locations from amode into the destination
 * register, optionally rotated. Register 15 is special on either side: wherever it is used as base
 * or index, its Shared.GPR value is taken plus 4. That, together with the add or subtract choice,
 * splits the address arithmetic into six cases.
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

public final class LDR_REGISTER_OFF extends Operation {

  public static final String NAME = "LDR_REGISTER_OFF";

  public static final IOperation.IInfo INFO = new Info(LDR_REGISTER_OFF.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * A register number of type Shared.index, not an immediate; action() reads the index value from
   * Shared.GPR.
   */
  private final Location offset;
  private final IAddressingMode Ubit;
  private final Location r;

  /**
   * Arguments arrive as cond, src1, offset, mode, r, unlike the other LDR variants here, which
   * take r before offset. Both have the type Shared.index, so the assertions cannot catch a swap
   * that exchanges base and index.
   */
  public LDR_REGISTER_OFF(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final Location offset,
      final IAddressingMode mode,
      final Location r) {

    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(mode);
    assert Shared.index.equals(r.getType());

    this.cond = cond;
    this.src1 = src1;
    this.offset = offset;
    this.Ubit = mode;
    this.r = r;
  }

  @Override
  public String syntax() {
    // Both registers print as R followed by a decimal number; e.g. r holding 1 and offset holding
    // 2 give "[ R1, " then Ubit.syntax() text, then "R2 ]".
    return String.format(
        "LDR%s %s, [ R%d, %sR%d ]",
        cond.syntax(),
        src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }

  @Override
  public String image() {
    // Left to right the pieces are: condition, literal 0111, U bit, literal 001, base register
    // bits, destination, eight zero bits, index register bits.
    return String.format(
        "%s0111%s001%s%s00000000%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();

    // The branches cover three cases: the index is register 15 (with a base of 15 or not), only
    // the base is register 15, or neither is. Within each case, Ubit selects add or subtract.
    if ((DataEngine.intValue(offset.load()) == 15)) {
      if ((DataEngine.intValue(r.load()) == 15)) {
        // Both registers are 15 here, so both sides get +4. E.g. R15 holding 0x100 gives 0x104 +
        // 0x104 = 0x208 when U is 1, and 0x104 - 0x104 = 0 otherwise.
        if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      EOperatorID.PLUS,
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                          DataEngine.valueOf(Shared.word, 4)),
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),
                          DataEngine.valueOf(Shared.word, 4))));
        } else {
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      EOperatorID.MINUS,
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                          DataEngine.valueOf(Shared.word, 4)),
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),
                          DataEngine.valueOf(Shared.word, 4))));
        }
      } else {
        // Only the index is register 15. E.g. a base of 0x1000 with R15 holding 0x20 gives 0x1000
        // + 0x24 = 0x1024 or 0x1000 - 0x24 = 0x0FDC.
        if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      EOperatorID.PLUS,
                      Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),
                          DataEngine.valueOf(Shared.word, 4))));
        } else {
          Shared.amode
              .access()
              .store(
                  DataEngine.execute(
                      EOperatorID.MINUS,
                      Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                      DataEngine.execute(
                          EOperatorID.PLUS,
                          Shared.GPR.access(DataEngine.intValue(offset.load())).load(),
                          DataEngine.valueOf(Shared.word, 4))));
        }
      }
    } else if ((DataEngine.intValue(r.load()) == 15)) {
      // Only the base is register 15, so only it gets +4. E.g. R15 holding 0x200 and an index of
      // 0x10 give 0x214 or 0x1F4.
      if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    EOperatorID.PLUS,
                    DataEngine.execute(
                        EOperatorID.PLUS,
                        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                        DataEngine.valueOf(Shared.word, 4)),
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      } else {
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    EOperatorID.MINUS,
                    DataEngine.execute(
                        EOperatorID.PLUS,
                        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                        DataEngine.valueOf(Shared.word, 4)),
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    } else {
      // Neither register is 15, so amode is the plain sum or difference of the two register
      // values.
      if ((DataEngine.intValue(Ubit.access().load()) == 1)) {
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    EOperatorID.PLUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      } else {
        Shared.amode
            .access()
            .store(
                DataEngine.execute(
                    EOperatorID.MINUS,
                    Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                    Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }

    // When Shared.X holds any value other than 1, action() stops here: amode has been set but no
    // register is changed.
    if ((DataEngine.intValue(Shared.X.access().load()) == 1)) {
      // Four consecutive Shared.M locations starting at amode are joined into Shared.temp. amode
      // is read four times and does not change between the reads.
      Shared.temp
          .access()
          .store(
              Location.concat(
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
                      Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3))
                  .load());

      // The rotate amount is 8 times amode bits 1..0, coerced to Shared.word; e.g. low bits 01
      // give 8. With CP15 entry 1 bit 22 set, the word is stored unrotated.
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
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(Shared.temp.access().load());
      }

      // Register 15 has its two low bits cleared by AND with ~3, e.g. 0x1006 becomes 0x1004.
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
