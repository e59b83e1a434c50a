/*
 * Simulates a conditional byte load from a base register plus or minus the value of a
 * shift-immediate addressing mode, with no write-back to the base. syntax() and image() render the
 * operands as assembly text and as an encoding bit string. action() computes Shared.amode and
 * then, when Shared.X holds 1, reads from Shared.M at that address into Shared.temp and copies the
 * zero-extended word to src1. Register number 15 is special-cased: its GPR value gets 4 added
 * before the offset is applied.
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
/* COND|0111|*Ubit|101|*r|*src1|*shift;                                                         */
/**                                                                                            */
/* if (r == 15) then                                                                          */
/*   if (Ubit == 1) then                                                                      */
/*     amode = (r + 4) + shift;                                                               */
/*   else                                                                                     */
/*     amode = (r + 4) - shift;                                                               */
/*   endif;                                                                                   */
/* else                                                                                       */
/*   if (Ubit == 1) then                                                                      */
/*     amode = r + shift;                                                                     */
/*   else                                                                                     */
/*     amode = r - shift;                                                                     */
/*   endif;                                                                                   */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   src1 = M[amode[31:0]]; // zeroextend                                                   */
/* endif;                                                                                     */
public final class LDRB_SCALED_REGISTER_OFF extends Operation {
  public static final String NAME = "LDRB_SCALED_REGISTER_OFF";
  public static final IInfo INFO = new Info(LDRB_SCALED_REGISTER_OFF.class, NAME);
  
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final Location r;
  /**
   * Only the value loaded from this mode enters the address; its own syntax() and image() supply
   * the operand text and the tail of the encoding.
   */
  private final IAddressingMode shift;
  /**
   * A loaded Ubit of 1 adds the shift value to the base; any other value subtracts it.
   */
  private final IAddressingMode Ubit;
      
  public LDRB_SCALED_REGISTER_OFF(IAddressingMode cond,
                                  IAddressingMode src1,
                                  Location r,
                                  IAddressingMode shift,
                                  IAddressingMode Ubit) {
    // These checks apply only when Java assertions are on: r must carry the Shared.index type, and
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
    // Without a trailing ! this prints the plain offset form; r = 4 gives "[ R4, ", then Ubit's
    // and shift's text and " ]".
    return String.format("LDR%sB %s, [ R%d, %s%s ]",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        shift.syntax());
  }
  
  @Override
  public String image() {
    // Unlike the register-offset forms, no fixed zeros follow src1; shift.image() supplies the
    // whole tail of the encoding.
    return String.format("%s0111%s101%s%s%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        shift.image());
  }
  
  @Override
  public void action() {
    cond.action();
    // The test is on the register number held by r, not on that register's contents.
    if (DataEngine.intValue(r.load()) == 15) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // With GPR[15] = 0x100, a shift value of 8 and Ubit 1, amode = (0x100 + 4) + 8 = 0x10C.
        Shared.amode.access().store(
           DataEngine.execute(
            EOperatorID.PLUS,
              DataEngine.execute(
                EOperatorID.PLUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                DataEngine.valueOf(Shared.word, 4)),
        shift.access().load()));
      } else {
        // This uses the same adjusted base with the offset subtracted: (0x100 + 4) - 8 = 0xFC.
        Shared.amode.access().store(
            DataEngine.execute(
            EOperatorID.MINUS,
                DataEngine.execute(
                EOperatorID.PLUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                DataEngine.valueOf(Shared.word, 4)),
            shift.access().load()));
      }
    } else {
      // Any other register is used as is, so GPR[r] = 0x2000 and a shift value of 0x10 give
      // 0x2010, or 0x1FF0 when Ubit is not 1.
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.amode.access().store(
            DataEngine.execute(
                EOperatorID.PLUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                shift.access().load()));
      } else {
        Shared.amode.access().store(
            DataEngine.execute(
                EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                shift.access().load()));
      }
    }
    // The only register write in action() is to src1 below, so the base keeps its value.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      Shared.temp.access()
          .bitField( 7, 0)
          .store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      // Bits 7..0 hold the loaded value and bits 31..8 are zeroed so stale Shared.temp contents
      // cannot leak; 0xAB becomes 0x000000AB.
      Shared.temp.access()
          .bitField(31, 8)
          .store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      // The zero-extended word replaces the whole destination register.
      Shared.GPR.access(DataEngine.intValue(src1.access().load()))
          .store(Shared.temp.access().load());
    }
  }
}
