/*
 * Simulates a conditional byte load at the base register's current value; afterwards, when
 * Shared.X holds 1, the base is stepped by the value of a shift-immediate addressing mode.
 * syntax() and image() render the operands as assembly text and as an encoding bit string, and
 * action() runs the load. Shared.amode captures the old base before the write-back and Shared.temp
 * assembles the zero-extended result. As a result, the read from Shared.M uses the pre-update
 * address.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

/** Operation: LDRB                                                                            */
/* COND|0110|*Ubit|101|*r|*src1|*shift ;                                                        */
/**                                                                                            */
/* amode = r;                                                                                 */
/* if (X == 1) then                                                                           */
/*   if (Ubit == 1) then                                                                      */
/*     r = r + shift;                                                                         */
/*   else                                                                                     */
/*     r = r - shift;                                                                         */
/*   endif;                                                                                   */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   src1 = M[amode[31:0]];  // zeroextend                                                */
/* endif;                                                                                     */
public final class LDRB_SCALED_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "LDRB_SCALED_REGISTER_POST_INDEXED";
  public static final IInfo INFO = new Info(LDRB_SCALED_REGISTER_POST_INDEXED.class, NAME);
  
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  /**
   * This mode supplies the step through its loaded value; its syntax() and image() also form the
   * operand text and the tail of the encoding.
   */
  private final IAddressingMode shift;
  /**
   * A loaded 1 steps the base upward by the shift value; any other value steps it down.
   */
  private final IAddressingMode Ubit;
      
  public LDRB_SCALED_REGISTER_POST_INDEXED(IAddressingMode cond,
                                           IAddressingMode src1,
                                           Location r,
                                           IAddressingMode shift,
                                           IAddressingMode Ubit) {
    // These checks are active only under Java assertions: r must carry the Shared.index type, and
    // shift must be a REGISTER_SHIFT_IMMEDIATE mode.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
    assert setU.INFO.isSupported(Ubit);
    
    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.shift = shift;
    this.Ubit = Ubit;
  }

  @Override
  public String syntax() {
    // The closing bracket comes before the shift operand, unlike the pre-indexed text ending in "
    // ]!"; r = 6 prints "[ R6 ], ".
    return String.format("LDR%sB %s, [ R%d ], %s%s ",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        shift.syntax());
  }
  
  @Override
  public String image() {
    // The fixed bits 0110 and 101 match the register post-indexed form; shift.image() fills the
    // tail where that form has eight zeros and the offset register.
    return String.format("%s0110%s101%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        shift.image());
  }
  
  @Override
  public void action() {
    cond.action();
    // The base is taken before the update: GPR[r] = 0x1000 keeps amode at 0x1000 even when the
    // base moves.
    Shared.amode.access()
    .store(Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // With GPR[r] = 0x1000 and a shift value of 0x40, Ubit 1 leaves 0x1040 and the other
        // branch leaves 0xFC0.
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.PLUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                shift.access().load()));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                shift.access().load()));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      Shared.temp.access()
          .bitField( 7, 0)
          .store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      // The low byte comes from Shared.M and the upper 24 bits are cleared so old temp contents
      // stay out; 0xAB becomes 0x000000AB.
      Shared.temp.access()
          .bitField(31, 8)
          .store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      // The destination is stored last, so a src1 equal to r ends with the loaded byte rather than
      // the stepped base.
      Shared.GPR.access(DataEngine.intValue(src1.access().load()))
          .store(Shared.temp.access().load());
    }
  }
}
