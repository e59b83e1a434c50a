/*
 * Models a vector operation with vector registers vd and vs1 and an X register rs2. It provides
 * assembly text, an encoded image string and a run step. Info creates bare instances from operands
 * looked up by name, and its shortcut Info_instruction wraps a new instance in an instruction.
 * syntax, image and action first call init, which writes constant fields into the shared TempVars
 * that image then reads. Calling image therefore depends on init having just run on the same
 * TempVars.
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

public final class vcvt extends IsaPrimitive
{
  /**
   * Operation information record.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "vcvt", vcvt.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut record is attached under "#root", so the operands can be turned straight into
      // an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Takes operands by declared name and casts them; a wrong class for any name raises
     * ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new vcvt(vd, vs1, rs2);
    }
  };

  /**
   * Operation information record used for instantiation as a shortcut.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    /**
     * Same operand declarations as Info, tied to instruction.class because create returns a
     * wrapped vcvt.
     */
    Info_instruction()
    {
	      super(IsaPrimitiveKind.OP, "vcvt", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new vcvt(vd, vs1, rs2));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /* Attribute list. */
  public final VR vd;
  public final VR vs1;
  public final X rs2;

  public vcvt
  (
    final VR vd,
    final VR vs1,
    final X rs2
  )
  {
	  
    this.vd = vd;
    this.vs1 = vs1;
    this.rs2 = rs2;
    // Records the operands on the primitive under names matching the info records.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("rs2", rs2);
}
  
  /**
   * func7_0 = 11 is shared with vclip; func7_1 = 1 (vclip uses 0) is what tells the two apart. vp
   * = 1 and m = 0 fill the 1-bit and 2-bit fields.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 11));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 1));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("vcvt %s, %s, %s", vd.text(vars__), vs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Layout left to right: func7_0 (4), func7_1 (3), rs2 (5), vs1 (5), vp (1), m (2), vd (5),
    // then the 7-bit constant 103, for 32 in total. Field widths are minimums only; a longer
    // string is not cut.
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
   * Running the operation executes init, leaving the encoding fields set in tempVars.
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
