/*
 * Models a vector operation whose three operands, vd, vs1 and vs2, are all vector registers. It
 * produces assembly text, an encoded image string and an execution step. Info builds bare
 * instances from a name-keyed map, and the shortcut Info_instruction builds them wrapped in an
 * instruction. init writes the constant fields func7_0, func7_1, vp and m into the shared
 * TempVars. syntax, image and action all call init before anything else, so image always loads the
 * values this class wrote.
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

public final class vdiv extends IsaPrimitive
{
  /**
   * Operation information record.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "vdiv", vdiv.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      // Adds the instruction-wrapping record under "#root" for building a top-level instruction
      // from the same operands.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Each operand is read under its declared name and cast to VR; a missing or different-class
     * value breaks creation.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      return new vdiv(vd, vs1, vs2);
    }
  };

  /**
   * Operation information record used for instantiation as a shortcut.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    /**
     * Mirrors Info's operands but names instruction.class, since it returns the vdiv wrapped in an
     * instruction.
     */
    Info_instruction()
    {
	      super(IsaPrimitiveKind.OP, "vdiv", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      return new instruction(new vdiv(vd, vs1, vs2));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /* Attribute list. */
  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vdiv
  (
    final VR vd,
    final VR vs1,
    final VR vs2
  )
  {
	  
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    // Operand names here match those the info records declare.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
}
  
  /**
   * Writes func7_0 = 8 and func7_1 = 4, the pair this operation uses, plus vp = 1 and m = 0.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 8));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("vdiv %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // vs2 takes the 5-bit slot after func7_1 that rs2 takes in the X-register forms. The widths
    // 4+3+5+5+1+2+5+7 add up to 32, and the final 7 bits are the constant 103.
    return String.format
    (
      "%4s%3s%5s%5s%1s%2s%5s%7s",
      vars__.func7_0.access().load().toString(),
      vars__.func7_1.access().load().toString(),
      vs2.image(vars__),
      vs1.image(vars__),
      vars__.vp.access().load().toString(),
      vars__.m.access().load().toString(),
      vd.image(vars__),
      Data.valueOf(Type.CARD(7),103).toString()
    );
  }

  /**
   * Execution only runs init, leaving the encoding fields in tempVars.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}
