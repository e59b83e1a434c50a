/*
 * Models one vector operation with two vector-register operands, vd and vs1, and an X-register
 * operand, rs2. For each instance it gives the assembly text, a binary image string and a run
 * step. Two info records build instances from a map keyed by argument name: Info builds the bare
 * operation, and Info_instruction wraps it in an instruction. syntax, image and action each call
 * init first, which writes the fixed fields func7_0, func7_1, vp and m into the shared TempVars.
 * image then loads those fields back, so they must be written to the same TempVars object before
 * they are read.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class vclip extends IsaPrimitive
{
  /**
   * Operation information record.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "vclip", vclip.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
      // Registers the wrapping record as a shortcut under the "#root" context, so the same three
      // operands can also produce a top-level instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Fetches each operand by the name it was declared with and casts it to VR or X; a map value
     * of any other class fails the cast.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new vclip(vd, vs1, rs2);
    }
  };

  /**
   * Operation information record used for instantiation as a shortcut.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    /**
     * Declares the same operand names and kinds as Info but names instruction.class, because its
     * create returns an instruction around the vclip.
     */
    Info_instruction()
    {
	      super(IsaPrimitiveKind.OP, "vclip", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new vclip(vd, vs1, rs2));
    }
  };

  /**
   * Building this record also builds the shortcut record, so both forms exist once the class is
   * loaded.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /* Attribute list. */
  public final VR vd;
  public final VR vs1;
  public final X rs2;

  public vclip
  (
    final VR vd,
    final VR vs1,
    final X rs2
  )
  {
	  
    this.vd = vd;
    this.vs1 = vs1;
    this.rs2 = rs2;
    // Registers the operands on the primitive under the same names the info records declare.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("rs2", rs2);
}
  
  /**
   * Stores func7_0 = 11 (4 bits), func7_1 = 0 (3 bits), vp = 1 and m = 0 (2 bits). vcvt stores the
   * same func7_0 but func7_1 = 1, so func7_1 is the field that separates the two.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 11));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("vclip %s, %s, %s", vd.text(vars__), vs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Joins fields left to right: func7_0 (4), func7_1 (3), rs2 (5), vs1 (5), vp (1), m (2), vd
    // (5) and the constant 103 as 7 bits; the widths add up to 32. %Ns pads a shorter string with
    // leading spaces and never truncates a longer one.
    return String.format
    (
      "%4s%3s%5s%5s%1s%2s%5s%7s",
      vars__.func7_0.access().load().toString(),
      vars__.func7_1.access().load().toString(),
    		  rs2.image(vars__),
    		  vs1.image(vars__),
      vars__.vp.access().load().toString(),
      vars__.m.access().load().toString(),
      vd.image(vars__),
      Data.valueOf(Type.CARD(7),103).toString()
    );
  }

  /**
   * Running the operation performs init, so the encoding fields stay set in tempVars afterwards.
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
