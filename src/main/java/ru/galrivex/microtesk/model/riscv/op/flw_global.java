package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * flw_global is the primitive corresponding to floating-point LOAD WORD GLOBAL instruction in the RISC-V ISA.
 * 
 * The assembly syntax is FLW RD, delta, RT
 * 
 * Usage examples: flw rd, tag, rt
 * 
 * @see instruction
 *
 */
public final class flw_global extends IsaPrimitive {
  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flw_global", flw_global.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("delta", ru.galrivex.microtesk.model.riscv.mode.DELTA.INFO);

      addArgument("rt", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);
      // delta stays a plain IsaPrimitive, while rd and rt are cast to F and X.
      final IsaPrimitive delta = getArgument("delta", args);
      final X rt = (X) getArgument("rt", args);

      return new flw_global(rd, delta, rt);
    }
  }

  /* End of Info */

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Instance Fields

  /**
   * flw_global has the following arguments: <lu>
   * 
   * <li>Destination floating point register: RD. </li>
   * 
   * <li>Symbolic label: delta. </li>
   * 
   * <li>Temporary register used to form the address: RT. </li>
   * 
   * </lu>
   */

  public final F rd;

  public final IsaPrimitive delta;

  public final X rt;

  /**
   * Constructs a flw_global primitive
   * 
   * @param rd
   *          Destination floating point register: RD
   * @param delta
   *          Symbolic label: delta
   * @param rt
   *          Temporary register used to form the address
   */
  public flw_global(final F rd, final IsaPrimitive delta, final X rt) {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Only delta is initialised here. rd and rt are used as they are.
    delta.init(tempVars);
  }

  /**
   * @return String representation of this primitive according to the assembly syntax
   */
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // delta is initialised before its text is taken.
    init(tempVars);
    return String.format("flw %s, %s, %s", rd.text(tempVars), delta.text(tempVars), rt.text(tempVars));
  }

  /**
   * @return Binary image of this primitive
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // The image is the auipc image followed by the flw image, so it spans two instruction
    // encodings.
    init(tempVars);

    // The auipc part adds delta[11] to delta[31:12] because flw sign-extends its 12-bit offset
    // delta[11:0]. For delta = 0x1800, auipc gets 0x1 + 1 = 0x2, giving 0x2000. The offset 0x800
    // then counts as -0x800, and 0x2000 - 0x800 = 0x1800.
    return String.format("%s%s",
        new auipc(rt,
            new Immediate(tempVars.tmp_delta.access().bitField(31, 12).load()
                .add(Data.zeroExtend(Type.CARD(20), tempVars.tmp_delta.access().bitField(11, 11).load())))).image(tempVars),
        new flw(rd, rt, new Immediate(tempVars.tmp_delta.access().bitField(11, 0))).image(tempVars));
  }

  /**
   * The specified behavior is the following: <lu>
   * 
   * <li> load: </li>
   * 
   * <lu>
   * 
   * <li>AUIPC rt, delta[31:12] + delta [11] </li>
   * 
   * <li>FLW RD, delta [11:0] (rt) </li>
   * 
   * </lu>
   * 
   * </lu>
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;
    // init runs before delta is read. The auipc must execute before the flw, because the flw forms
    // its address from the rt that auipc has just written.
    init(tempVars);

    (new instruction(
        new auipc(rt, new Immediate(
            this.delta.access(pe, tempVars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, tempVars).bitField(11, 11).load()))))))
        .execute(pe, tempVars);

    (new instruction(
        new flw(rd, rt, new Immediate(this.delta.access(pe, tempVars).bitField(11, 0)))))
            .execute(pe, tempVars);
  }
}
