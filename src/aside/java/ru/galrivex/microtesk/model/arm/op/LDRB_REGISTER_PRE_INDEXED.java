/*
 * Simulates a conditional byte load whose address is a base register plus or minus an offset
 * register; when Shared.X holds 1, that same sum is written back to the base. syntax() and image()
 * render the operands as assembly text and as an encoding bit string, and action() runs the load.
 * action() first stores the address in Shared.amode, then updates the base, then fills Shared.temp
 * with the zero-extended byte and copies it to src1. Computing amode before the write-back keeps
 * the address based on the old base value.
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

/** Operation: LDRB                                                                          */
/* COND|0111|*Ubit|111|*r|*src1|00000000|*offset;                                               */
/**                                                                                            */
/* if (Ubit == 1) then                                                                        */
/*   amode = r + offset;                                                                      */
/* else                                                                                       */
/*   amode = r - offset;                                                                      */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   if (Ubit == 1) then                                                                      */
/*     r = r + offset;                                                                        */
/*   else                                                                                     */
/*     r = r - offset;                                                                        */
/*   endif;                                                                                   */
/* endif;                                                                                     */
/* if (X == 1) then                                                                           */
/*   src1 = M[amode[31:0]]; // zeroextend                                                  */
/* endif;                                                                                     */
public final class LDRB_REGISTER_PRE_INDEXED extends Operation {
  public static final String NAME = "LDRB_REGISTER_PRE_INDEXED";
  public static final IInfo INFO = new Info(LDRB_REGISTER_PRE_INDEXED.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  /**
   * r and offset hold register numbers; their values index Shared.GPR in action() and follow "R"
   * in syntax().
   */
  private final Location r;
  private final Location offset;
  /**
   * A loaded Ubit of 1 selects addition for both the address and the write-back; any other value
   * selects subtraction.
   */
  private final IAddressingMode Ubit;

  public LDRB_REGISTER_PRE_INDEXED(IAddressingMode cond,
                                IAddressingMode src1,
                                Location r,
                                Location offset,
                                IAddressingMode Ubit) {
    // These are assertion-only checks, active under java -ea: r and offset must have the
    // Shared.index type, and the modes must be of the accepted kinds.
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
    // The trailing ! marks the base write-back; r = 2 and offset = 7 give "[ R2, " plus Ubit's
    // text and "R7 ]!".
    return String.format("LDR%sB %s, [ R%d, %sR%d ]!",
        cond.syntax(), src1.syntax(),
        r.load().getRawData().intValue(),
        Ubit.syntax(),
        offset.load().getRawData().intValue());
  }
  
  @Override
  public String image() {
    // The fixed bits here are 0111 and 111, against 0110 and 101 in the register post-indexed
    // form; r precedes src1 although the constructor takes src1 first.
    return String.format("%s0111%s111%s%s00000000%s",
        cond.image(),
        Ubit.image(),
        r.load().getRawData().toBinString(),
        src1.image(),
        offset.load().getRawData().toBinString());
  }

  @Override
  public void action() {
    cond.action();
    // With GPR[r] = 0x1000 and GPR[offset] = 0x20, Ubit 1 gives amode 0x1020 and any other value
    // gives 0xFE0.
    if (DataEngine.intValue(Ubit.access().load()) == 1) {
      Shared.amode.access()
    .store(DataEngine.execute(
        EOperatorID.PLUS,
        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
        Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
    } else {
      Shared.amode.access()
    .store(DataEngine.execute(
        EOperatorID.MINUS,
        Shared.GPR.access(DataEngine.intValue(r.load())).load(),
        Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
    }
    // This repeats the address arithmetic on the still-unchanged base, so the base ends equal to
    // amode, 0x1020 in the example above; if offset names the base register too, both reads see
    // its old value.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      if (DataEngine.intValue(Ubit.access().load()) == 1) {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
      DataEngine.execute(
          EOperatorID.PLUS,
          Shared.GPR.access(DataEngine.intValue(r.load())).load(),
          Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      } else {
        Shared.GPR.access(DataEngine.intValue(r.load())).store(
          DataEngine.execute(
          EOperatorID.MINUS,
          Shared.GPR.access(DataEngine.intValue(r.load())).load(),
          Shared.GPR.access(DataEngine.intValue(offset.load())).load()));
      }
    }
    // The byte lands in bits 7..0 of temp and bits 31..8 are cleared, so stale temp contents never
    // reach src1; 0xAB becomes 0x000000AB.
    if (DataEngine.intValue(Shared.X.access().load()) == 1) {
      Shared.temp.access()
          .bitField( 7, 0)
          .store(Shared.M.access(DataEngine.intValue(Shared.amode.access().load())).load());
      Shared.temp.access()
          .bitField(31, 8)
          .store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
      // When src1 is the base register, this final store overwrites the written-back address with
      // the loaded byte.
      Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(Shared.temp.access().load());
    }
  }
}
