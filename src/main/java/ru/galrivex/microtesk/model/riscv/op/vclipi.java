/*
 * Models an operation that takes vector registers vd and vs1 and an 8-bit unsigned immediate in
 * place of a register operand. Info builds a bare vclipi from a name-keyed argument map, and the
 * shortcut Info_instruction builds one wrapped in an instruction. syntax, image and action call
 * init, which writes func7_0, vp and m into the shared TempVars. image reads those values back, so
 * init has to run on the same TempVars before they are loaded.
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

public final class vclipi extends IsaPrimitive 
{
	
	/**
	   * Operation information record.
	   */
	  private static final class Info extends IsaPrimitiveInfoAnd 
	  {
	    Info() 
	    {
	      super(IsaPrimitiveKind.OP, "vclipi", vclipi.class, null);
	      addArgument("vd", VR.INFO);
	      addArgument("vs1", VR.INFO);
	      // The immediate is declared by a data type, Type.CARD(8), rather than by an info record,
	      // so create expects an Immediate under "imm".
	      addArgument("imm", Type.CARD(8));
	      // Lets the same operands build a top-level instruction directly under the "#root"
	      // context.
	      addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	    {
	      final VR vd = (VR) getArgument("vd", args);
	      final VR vs1 = (VR) getArgument("vs1", args);
	      // A map entry under "imm" that is not an Immediate fails this cast.
	      final Immediate imm = (Immediate) getArgument("imm", args);
	      return new vclipi(vd, vs1, imm);
	    }
	  };

	  /**
	   * Operation information record used for instantiation as a shortcut.
	   */
	  private static final class Info_instruction extends IsaPrimitiveInfoAnd
	  {
	    /**
	     * Matches Info's operand list so both records accept the same maps; only the produced
	     * class differs.
	     */
	    Info_instruction()
	    {
		      super(IsaPrimitiveKind.OP, "vclipi", instruction.class, null);
	      addArgument("vd", VR.INFO);
	      addArgument("vs1", VR.INFO);
	      addArgument("imm", Type.CARD(8));
	    }

	    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
	    {
	      final VR vd = (VR) getArgument("vd", args);
	      final VR vs1 = (VR) getArgument("vs1", args);
	      final Immediate imm = (Immediate) getArgument("imm", args);
	      return new instruction(new vclipi(vd, vs1, imm));
	    }
	  };

	  public static final IsaPrimitiveInfoAnd INFO = new Info();

	  /* Attribute list. */
	  public final VR vd;
	  public final VR vs1;
	  public final Immediate imm;
	  
	  
	  public vclipi
	  (
	    final VR vd,
	    final VR vs1,
	    final Immediate imm
	  )
	  {
		  
	    this.vd = vd;
	    this.vs1 = vs1;
	    this.imm = imm;
	    addArgument("vd", vd);
	    addArgument("vs1", vs1);
	    // Registers the operands by name, in the same order the info records list them.
	    addArgument("imm", imm);
	}
	  
	  @Override
	  public void init(TemporaryVariables tempVars)
	  {
	    PE pe__ = null;
	    TempVars vars__ = (TempVars) tempVars;
	    // Writes func7_0 = 3, vp = 1 and m = 0. func7_1 is not written, and image does not read
	    // it, so whatever an earlier operation stored there stays.
	    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 3));
	    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
	    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
	  }
	  
	  public String syntax(TemporaryVariables tempVars)
	  {
	    PE pe__ = null;
	    TempVars vars__ = (TempVars) tempVars;
	    init(vars__);
	    // Prints imm in decimal via its BigInteger value; the register operands use their own text
	    // form.
	    return String.format("vclipi %s, %s, %d", vd.text(vars__), vs1.text(vars__), imm.access().load().bigIntegerValue());
	  }

	  @Override
	  public String image(TemporaryVariables tempVars)
	  {
	    PE pe__ = null;
	    TempVars vars__ = (TempVars) tempVars;
	    init(vars__);
	    // The 8-bit imm fills the span that func7_1 (3) and rs2 (5) take in the register forms, so
	    // the widths 4+8+5+1+2+5+7 still add up to 32.
	    return String.format
	    (
	      "%4s%8s%5s%1s%2s%5s%7s",
	      vars__.func7_0.access().load().toString(),
	      imm.access().load().toString(),
	      vs1.image(vars__),
	      vars__.vp.access().load().toString(),
	      vars__.m.access().load().toString(),
	      vd.image(vars__),
	      Data.valueOf(Type.CARD(7),103).toString()
	    );
	  }

		  /**
		   * Execution runs init and so leaves func7_0, vp and m set in tempVars.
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
