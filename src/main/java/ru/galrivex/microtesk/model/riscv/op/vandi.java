/*
 * Defines a vector operation that takes registers vd and vs1 plus an 8-bit unsigned immediate. It
 * yields a primitive, its assembly text and a 32-character field layout. Info builds the primitive
 * and registers Info_instruction under "#root" to build it wrapped in instruction. Because
 * TempVars is shared, syntax, image and action call init before use, so the function, vp and m
 * fields hold this operation's values when image reads them.
 */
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vandi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vandi", vandi.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      // The immediate is declared as an 8-bit unsigned type, so create receives an Immediate
      // rather than a register.
      addArgument("imm", Type.CARD(8));

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      // Casting to Immediate relies on the CARD(8) declaration above placing an Immediate under
      // "imm".
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new vandi(vd, vs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "vandi", instruction.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("imm", Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      // Same three operands as Info.create, with the result wrapped in instruction.
      return new instruction(new vandi(vd, vs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final Immediate imm;

  public vandi(final VR vd, final VR vs1, final Immediate imm)
  {
    this.vd = vd;
    this.vs1 = vs1;
    this.imm = imm;

    addArgument("vd", vd);
    addArgument("vs1", vs1);
    // The immediate is registered alongside the registers under the same key the descriptor uses.
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Only func7_0 is set, to 0x7, because the 8-bit immediate takes the space a 3-bit func7_1 and
    // a 5-bit register field occupy in vand (3 + 5 = 8).
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4), 0x7));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The immediate prints in decimal through bigIntegerValue, so an 8-bit value of 255 appears as
    // 255.
    return String.format("vandi %s, %s, %d", vd.text(vars), vs1.text(vars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields are func7_0, imm, vs1, vp, m, vd and a fixed 7-bit constant. The widths 4+8+5+1+2+5+7
    // add to 32, matching the register-to-register layouts.
    return String.format("%4s%8s%5s%1s%2s%5s%7s", 
                         vars.func7_0.access().load().toString(),
                         imm.access().load().toString(),
                         vs1.image(vars), 
                         vars.vp.access().load().toString(),
                         vars.m.access().load().toString(),
                         vd.image(vars), 
                         Data.valueOf(Type.CARD(7), 0x67).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The only effect is setting the field temporaries through init.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
