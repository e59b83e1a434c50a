/*
 * Models a double-precision floating-point equality compare that writes 1 or 0 into an integer
 * register. Info tells the model's factory machinery about the three operands and registers a
 * shortcut that builds the same operation already wrapped in an instruction. Both create methods
 * pull the operands from a map keyed by name. syntax and image render the assembler text and the
 * binary encoding string. action copies both F registers into shared TempVars temporaries,
 * compares them, writes rd, and then updates the exception flags.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class feq_d extends IsaPrimitive
{
  /**
   * Describes this operation to the model; the argument names and kinds registered here must match
   * the keys that create later reads.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
            "feq_d",
            feq_d.class,
            null);

      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);

      // Through the shortcut, a request for this operation at the "#root" position returns it
      // wrapped in an instruction, built by Info_instruction.
      addShortcut
      (new Info_instruction(),
       new String[] {"#root"});
    }

    /**
     * Looks up each operand by its registered name and casts it to its mode type; a map entry of
     * another type makes the cast throw ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X  rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      final F rs2 = (F)getArgument("rs2", args);
      return(new feq_d(rd, rs1, rs2));
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "feq_d",
            instruction.class,
            null);

      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X  rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      final F rs2 = (F)getArgument("rs2", args);
      // Uses the same operand order as Info.create but wraps the result in an instruction, so both
      // paths build the same operation.
      return(new instruction(new feq_d(rd, rs1, rs2)));
    }
  }

  /**
   * The single shared descriptor through which the model finds and builds this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X  rd;
  public final F rs1;
  public final F rs2;

  /**
   * Keeps each operand in a final field for direct use and also registers it with the base class
   * under the same names Info uses.
   */
  public feq_d(X rd, F rs1, F rs2)
  {
    this.rd  = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /**
   * Joins each operand's own text form after the mnemonic, so the output is the three register
   * names separated by commas.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return(String.format("feq.d %s, %s, %s",
           rd.text(vars),
           rs1.text(vars),
           rs2.text(vars)));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // Each %5s right-aligns its operand image in five characters, pads a shorter string with
    // leading spaces, and leaves a longer one uncut. With five-character operand images the result
    // is 7+5+5+3+5+7 = 32 characters, with rs2 first and rd last between the fixed bit strings.
    return(String.format
    (    "1010001%5s%5s%3s%5s1010011",
         rs2.image(vars),
         rs1.image(vars),
         "010",
         rd.image(vars)
     )
   );
  }

  // Operation OPFEQ_D
  // Function doing comparison for two floating-point operands.
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // The casts assume the caller passes this model's RISC-V PE and TempVars; any other
    // implementation throws ClassCastException.
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

  	/* Convert input operands to required types.*/
    vars.temp_fpd.
      access().
      store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).bitField(63, 0).load()));

    // Only the low 64 bits of each F register are read and cast to FLOAT64. Later steps re-read
    // these shared temporaries rather than the registers.
    vars.temp_fpd2.
      access().
      store(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, vars).bitField(63, 0).load()));

    /* Return value always placed into register*/
    rd.
      access(pe, vars).
      store(Data.valueOf(TypeDefs.XWORD, 0));

    /* Proper floating-point comparison.*/
    if(vars.temp_fpd.access().load().isNan() &&
       vars.temp_fpd2.access().load().isNan())
    {
   	  /* <NaN> * <NaN> case - condition executed.*/
    	rd.
  	      access(pe, vars).
  	      store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else
    /* <num> * <num> case - when no one of them is NaN.*/
    if(vars.temp_fpd.
    	    access().
    	    load().
    	    equals(vars.temp_fpd2.access().load()))
      {
     	 /* <num> * <num> case - condition executed.*/
    	 rd.
    	   access(pe, vars).
  		   store(Data.valueOf(TypeDefs.XWORD, 1));
      }

      /* Signaling NaN inputs set the invalid-operation flag (bit 4)
       * in FFLAGS and FCSR.*/
      if (vars.temp_fpd.access().load().isSignalingNan() ||
    		  vars.temp_fpd2.access().load().isSignalingNan())
      {
          // The flag check is a separate statement after the if/else chain, so it runs whichever
          // comparison branch was taken. Any signaling NaN operand sets bit 4 to 1, and on this
          // path process_float_exception_flags is skipped.
          pe.FFLAGS_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));

          // FCSR_EXCEP receives the same bit, so both flag registers agree.
          pe.FCSR_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));
      }
      else
      {
	      // Runs only when neither operand is a signaling NaN. Example: rs1 = rs2 = 1.0 takes the
	      // equals branch, so rd = 1, and then this call runs.
	      new process_float_exception_flags
		  ().
		  execute(pe, vars);
      }
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    // Prepares nothing: the operands are already fixed in final fields by the constructor.
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    // Decoding needs no work here, because the constructor supplies the operands.
    final TempVars vars = (TempVars)tempVars;
  }
}
