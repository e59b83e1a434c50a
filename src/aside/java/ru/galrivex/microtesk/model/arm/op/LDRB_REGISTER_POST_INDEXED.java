/*
 * Simulates a conditional byte load whose address is the base register's current value; when
 * Shared.X holds 1, the base is then stepped by another register's value. syntax() and image()
 * render the operands as assembly text and as an encoding bit string, and action() runs the load.
 * action() works through Shared state: amode holds the address across steps and temp assembles the
 * zero-extended word. The address must therefore be saved before the base write-back.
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
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

/** Operation: LDRB                                                                            */
/* COND|0110|*Ubit|101|*r|*src1|00000000|*offset;                                               */
/**                                                                                            */
/* amode = r;                                                                                 */
/* if (X == 1) then                                                                           */
/*   if (Ubit == 1) then                                                                      */
/*     r = r + offset;                                                                        */
/*   else                                                                                     */
/*     r = r - offset;                                                                        */
/*   endif;                                                                                   */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   src1 = M[amode[31:0]]; // zeroextend                                                     */
/* endif;                                                                                     */
public final class LDRB_REGISTER_POST_INDEXED extends Operation {
  public static final String NAME = "LDRB_REGISTER_POST_INDEXED";
  public static final IInfo INFO = new Info(LDRB_REGISTER_POST_INDEXED.class, NAME);
  
  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * r and offset carry register numbers, not data: action() uses their values to index Shared.GPR,
   * and syntax() prints them after "R".
   */
  private final Location r;
  private final Location offset;
  /**
   * A loaded Ubit of 1 makes the write-back add the offset register's value; any other value
   * subtracts it.
   */
  private final IAddressingMode Ubit;
      
  public LDRB_REGISTER_POST_INDEXED(IAddressingMode cond,
                                    IAddressingMode src1,
                                    Location r,
                                    Location offset,
                                    IAddressingMode Ubit) {
    // These checks run only with Java assertions enabled; r and offset must carry the Shared.index
    // type, and the modes must be of the kinds each INFO accepts.
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert Shared.index.equals(r.getType());
    assert Shared.index.equals(offset.getType());
    assert setU.INFO.isSupported(Ubit);
    
    this.cond = cond;
    this.src1 = src1;
    this.r = r;
    this.offset = offset;
    this.Ubit = Ubit;
  }

  @Override
  public String syntax() {
    // With r holding 3 and offset holding 5, the text reads "[ R3 ], ", then Ubit's text and "R5",
    // ending in a space.
    return String.format("LDR%sB %s, [ R%d ], %sR%d ",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }
  
  @Override
  public String image() {
    // Pieces are joined without separators, with r placed before src1 even though the constructor
    // takes src1 first, so the bit widths come from each image() and toBinString().
    return String.format("%s0110%s101%s%s00000000%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }
  
  @Override
  public void action() {
    cond.action();
    // Saving GPR[r] first keeps the load address at the old base, e.g. 0x1000 even when the base
    // later becomes 0x1020.
    Shared.amode.access().store(
        Shared.GPR.access(DataEngine.intValue(r.load())).load());
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        // With GPR[r] = 0x1000 and GPR[offset] = 0x20 this leaves 0x1020 in the base; the
        // subtracting branch leaves 0xFE0.
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.PLUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
            DataEngine.execute(EOperatorID.MINUS,
                Shared.GPR.access(DataEngine.intValue(r.load())).load(),
                Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      Shared.temp.access()
          .bitField( 7, 0)
          .store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      // Clearing bits 31..8 keeps earlier contents of the shared temp out of the result, so a
      // loaded 0xAB becomes 0x000000AB.
      Shared.temp.access()
          .bitField(31, 8)
          .store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      // The destination is written last, so when src1 and r name one register the loaded byte
      // replaces the updated base.
      Shared.GPR.access(DataEngine.intValue(src1.access().load()))
          .store(Shared.temp.access().load());
    }
  }
}
