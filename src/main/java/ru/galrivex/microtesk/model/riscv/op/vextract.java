/*
 * Models an operation that writes to an X register, rd, and reads vector register vs1 and X
 * register rs2. It gives assembly text, an encoded image string and a run step. Info creates the
 * bare operation from operands fetched by name, and its shortcut Info_instruction returns one
 * wrapped in an instruction. init stores the constant fields func7_0, func7_1, vp and m in the
 * shared TempVars. syntax, image and action call init first, so the fields image loads are the
 * ones set here.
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

public final class vextract extends IsaPrimitive
{
  /**
   * Operation information record.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "vextract", vextract.class, null);
      addArgument("rd", X.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut under "#root" lets the same rd, vs1 and rs2 build an instruction directly.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Operands are cast by name: rd and rs2 to X, vs1 to VR; a map value of the wrong class fails
     * the cast.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new vextract(rd, vs1, rs2);
    }
  };

  /**
   * Operation information record used for instantiation as a shortcut.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    /**
     * Same operand kinds as Info, declared against instruction.class because create returns a
     * wrapped vextract.
     */
    Info_instruction()
    {
	      super(IsaPrimitiveKind.OP, "vextract", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new vextract(rd, vs1, rs2));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /* Attribute list. */
  public final X rd;
  public final VR vs1;
  public final X rs2;

  public vextract
  (
    final X rd,
    final VR vs1,
    final X rs2
  )
  {
	  
    this.rd = rd;
    this.vs1 = vs1;
    this.rs2 = rs2;
    // Names match the info records' declarations, in the same order.
    addArgument("rd", rd);
    addArgument("vs1", vs1);
    addArgument("rs2", rs2);
}
  
  /**
   * Stores func7_0 = 10 and func7_1 = 0, plus vp = 1 and m = 0.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 10));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("vextract %s, %s, %s", rd.text(vars__), vs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rd fills the 5-bit destination slot that vd fills in the other forms. Left to right the
    // layout is func7_0 (4), func7_1 (3), rs2 (5), vs1 (5), vp (1), m (2), rd (5), then the 7-bit
    // constant 103, for a total width of 32.
    return String.format
    (
      "%4s%3s%5s%5s%1s%2s%5s%7s",
      vars__.func7_0.access().load().toString(),
      vars__.func7_1.access().load().toString(),
    		  rs2.image(vars__),
    		  vs1.image(vars__),
      vars__.vp.access().load().toString(),
      vars__.m.access().load().toString(),
      rd.image(vars__),
      Data.valueOf(Type.CARD(7),103).toString()
    );
  }

  /**
   * Running the operation runs init, leaving the four encoding fields set in tempVars.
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
