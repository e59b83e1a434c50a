/*
 * Models a word load whose base register is moved afterwards by a shifted register value supplied
 * through a REGISTER_SHIFT_IMMEDIATE mode. The constructor holds the condition mode, the
 * destination mode, the base register index, the shift mode and the direction mode. syntax() and
 * image() print and encode those parts. action() uses Shared throughout: it keeps the old base in
 * amode, adds or subtracts the shift mode's value to GPR[base], then loads four bytes of M at
 * amode through temp into the destination, rotating the word when CP15 register 1 bit 22 is 0.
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
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

/**
 * LDRT_SCALED_REGISTER_POST_INDEXED is the operation of ARM instruction set.
 */

public final class LDRT_SCALED_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "LDRT_SCALED_REGISTER_POST_INDEXED";
  /**
   * INFO links this class to NAME, like the descriptors the constructor checks on the mode
   * classes.
   */
  public static final IOperation.IInfo INFO = new Operation.Info(LDRT_SCALED_REGISTER_POST_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  private final IAddressingMode shift;
  private final IAddressingMode Ubit;

  public LDRT_SCALED_REGISTER_POST_INDEXED(IAddressingMode cond, IAddressingMode src1,
      Location r, IAddressingMode shift, IAddressingMode mode) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    // The shift argument must be a mode that REGISTER_SHIFT_IMMEDIATE supports, because the value
    // it loads is the amount that moves the base.
    assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
    assert setU.INFO.isSupported(mode);

    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.shift = shift;
    this.Ubit = mode;
  }

  public String syntax() {
    // The shift mode supplies its own text after Ubit's, so this format never prints a register
    // number for the offset.
    return String.format("LDR%sT %s, [ R%d ], %s%s ", cond.syntax(), src1.syntax(),
        (r.load()).getRawData().intValue(), Ubit.syntax(), shift.syntax());
  }

  public String image() {
    // The bits are joined in this order: condition, fixed bits, Ubit, fixed bits, base,
    // destination, then the shift mode's encoding.
    return String.format("%s0110%s011%4s%s%s", cond.image(), Ubit.image(),
        (r.load()).getRawData().toBinString(), src1.image(), shift.image());
  }

  public void action() {
    cond.action();
    // amode takes the base value before write-back, so memory is read at the unmodified address.
    Shared.amode.access().store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // The amount comes from shift.access().load(), whatever value that mode computes; Ubit 1
      // adds it and any other value subtracts it.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.PLUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), 
            shift.access().load()));
      } else 
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.MINUS, Shared.GPR.access(DataEngine.intValue(r.load())).load(), 
            shift.access().load()));
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      // The loaded word is assembled from M[amode], M[amode+1], M[amode+2] and M[amode+3] into
      // Shared.temp.
      Shared.temp.access().store(
          Location.concat(
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load())),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 1), 
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 2),
            Shared.M.access(DataEngine.intValue(Shared.amode.access().load()) + 3))
              .load());
      // For an address whose low two bits are 11, the rotate right amount is 8 × 3 = 24; it
      // applies only while CP15 register 1 bit 22 is 0.
      if (DataEngine.intValue(Shared.CP15.access(1).bitField(22, 22).load()) == 0) {
        Shared.GPR
            .access(DataEngine.intValue(src1.access().load()))
            .store(
                DataEngine.execute(EOperatorID.R_ROTATE, Shared.temp.access().load(),
                    DataEngine.coerce(
                        Shared.word,
                        DataEngine.execute(EOperatorID.MUL,
                            DataEngine.valueOf(new Type(ETypeID.CARD, 2), 8), Shared.amode
                                .access().bitField(1, 0).load()))));
      } else {
        Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
      }

    }
  }
}
