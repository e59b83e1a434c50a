/*
 * Models the vamoadd vector operation as a primitive with three VR operands and renders it two
 * ways: as assembly text and as a fixed-width encoding image. The nested Info builds the bare op
 * from a map of arguments keyed by name. Its shortcut, Info_instruction, builds the same op
 * already wrapped in an instruction. syntax, image and action each call init first. init writes
 * this op's constant fields into the shared TempVars, so later reads see this op's values and not
 * ones another primitive left there.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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

public final class vamoadd extends IsaPrimitive
{
  /**
   * Metadata for the bare op. The argument names declared here must match the keys that create
   * looks up and the names the constructor registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
       IsaPrimitiveKind.OP, "vamoadd", vamoadd.class, null
      );

      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs3", VR.INFO);

      // Registers Info_instruction under the "#root" path, so the same three operands can produce
      // a whole instruction rather than the bare op.
      addShortcut
      (
       new Info_instruction(),
       new String[] { "#root" }
      );
    }

    /**
     * Fetches each operand by its declared name and casts it to VR; a primitive of any other class
     * under one of these names fails with a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final VR vd = 
        (VR)getArgument("vd", args);
      final VR vs2 = 
        (VR)getArgument("vs2", args);
      final VR vs3 = 
        (VR)getArgument("vs3", args);

      return new vamoadd(vd, vs2, vs3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super
      (
       IsaPrimitiveKind.OP, "vamoadd", 
       instruction.class, null
      );
      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs3", VR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final VR vd = 
        (VR)getArgument("vd", args);
      final VR vs2 = 
        (VR)getArgument("vs2", args);
      final VR vs3 = 
        (VR)getArgument("vs3", args);

          // Builds the op and wraps it in instruction, so callers reaching it through the shortcut
          // get the root-level primitive.
          return new instruction(new vamoadd(vd, vs2, vs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info(); 
  public final VR vd;
  public final VR vs2;
  public final VR vs3;

  public vamoadd(
    VR  vd,
    VR  vs2,
    VR  vs3
  )
  {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs3 = vs3;
    // Registers the operands with the base class under the same names and in the same order that
    // Info declares.
    addArgument("vd",vd);
    addArgument("vs2",vs2);
    addArgument("vs3",vs3);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // Overwrites the shared temporaries with this op's fixed values: 2-bit 3, 5-bit 0, 1-bit 1 and
    // 2-bit 0.
    vars__.im_2b.access().store(Data.valueOf(Type.CARD(2), 3));
    vars__.vs2_const.access().store(Data.valueOf(Type.CARD(5), 0));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return
      String.format
      (
       "vamoadd %s, %s, %s",
       this.vd.text(vars__), this.vs2.text(vars__), this.vs3.text(vars__)
      );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Eight fields are space-padded on the left to minimum widths 5, 2, 5, 5, 1, 2, 5 and 7, which
    // total 32. String.format pads but never truncates, so a longer field shifts every field after
    // it. Unlike syntax, vs3 comes first, vd is second to last, and the 7-bit constant 39 closes
    // the image.
    return
      String.format
      (
       "%5s%2s%5s%5s%1s%2s%5s%7s",
       this.vs3.image(vars__), vars__.im_2b.access().load().toString(), this.vs2.image(vars__), vars__.vs2_const.access().load().toString(), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), this.vd.image(vars__), Data.valueOf(Type.CARD(7), 39).toString()
      );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
