/*
 * Simulates a conditional byte load at a base register plus or minus the value of a
 * shift-immediate addressing mode; when Shared.X holds 1, that same address is written back to the
 * base. syntax() and image() render the operands as assembly text and as an encoding bit string,
 * and action() runs the load. action() sets Shared.amode from the old base first, then performs
 * the write-back. It then assembles the zero-extended byte in Shared.temp and copies it to src1.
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
/* COND|0111|*Ubit|111|*r|*src1|*shift ;                                                        */
/**                                                                                            */
/* if (Ubit == 1) then                                                                        */
/*   amode = r + shift;                                                                       */
/* else                                                                                       */
/*   amode = r - shift;                                                                       */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   if (Ubit == 1) then                                                                      */
/*     r = r + shift ;                                                                        */
/*   else                                                                                     */
/*     r = r - shift ;                                                                        */
/*   endif;                                                                                   */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   src1 =  M[amode[31:0]]; // zeroextend                                                */
/* endif;                                                                                     */
public final class LDRB_SCALED_REGISTER_PRE_INDEXED extends Operation {
  public static final String NAME = "LDRB_SCALED_REGISTER_PRE_INDEXED";
  public static final IInfo INFO = new Info(LDRB_SCALED_REGISTER_PRE_INDEXED.class, NAME);
  
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  /**
   * The step comes from this mode's loaded value, read once for amode and again for the
   * write-back.
   */
  private final IAddressingMode shift;
  /**
   * A loaded 1 adds the shift value in both the address and the write-back; any other value
   * subtracts it.
   */
  private final IAddressingMode Ubit;
      
  public LDRB_SCALED_REGISTER_PRE_INDEXED(IAddressingMode cond,
                                          IAddressingMode src1,
                                          Location r,
                                          IAddressingMode shift,
                                          IAddressingMode Ubit) {
    // These are Java assertion checks only: r needs the Shared.index type, and shift needs a
    // REGISTER_SHIFT_IMMEDIATE mode.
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
    // The trailing ! marks the write-back; r = 1 prints "[ R1, ", then Ubit's and shift's text and
    // " ]!".
    return String.format("LDR%sB %s, [ R%d, %s%s ]!",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        shift.syntax());
  }
  
  @Override
  public String image() {
    // The fixed bits 0111 and 111 separate this encoding from the offset form's 0111 and 101 and
    // the post-indexed form's 0110 and 101.
    return String.format("%s0111%s111%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        shift.image());
  }
  
  @Override
  public void action() {
    cond.action();
    // With GPR[r] = 0x1000, a shift value of 0x40 and Ubit 1, amode = 0x1040; otherwise it is
    // 0xFC0.
    if (DataEngine.intValue(Ubit.access().load()) == 1) {
      Shared.amode.access()
    .store(DataEngine.execute(EOperatorID.PLUS,
        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
        shift.access().load()));
    } else {
      Shared.amode.access()
    .store(DataEngine.execute(EOperatorID.MINUS,
        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
        shift.access().load()));
    }
    // The write-back recomputes from the unchanged base rather than copying amode, so the base
    // ends equal to the load address, 0x1040 in the example.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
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
      // Bits 7..0 receive the loaded value and bits 31..8 are zeroed so stale Shared.temp bits
      // cannot reach src1; 0xAB gives 0x000000AB.
      Shared.temp.access()
          .bitField(31, 8)
          .store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      // When src1 names the base register, this store replaces the written-back address with the
      // loaded byte.
      Shared.GPR.access(DataEngine.intValue(src1.access().load()))
          .store(Shared.temp.access().load());
    }
  }
}
