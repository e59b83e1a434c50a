/*
 * Models a single-precision floating-point equality compare that writes 1 or 0 into an integer
 * register. Info registers the three operands and a shortcut that builds the operation wrapped in
 * an instruction. Both create methods read the operands from a map keyed by name. syntax and image
 * give the assembler text and the encoding string. action clears rd, reads the low 32 bits of both
 * F registers into shared TempVars temporaries, compares them, and then updates the exception
 * flags.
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

public final class feq_s extends IsaPrimitive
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
            "feq_s",
            feq_s.class,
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
      return(new feq_s(rd, rs1, rs2));
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "feq_s",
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
      return(new instruction(new feq_s(rd, rs1, rs2)));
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
   * Keeps each operand in a final field and also registers it with the base class under the names
   * Info uses.
   */
  public feq_s(X rd, F rs1, F rs2)
  {
    this.rd  = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /**
   * Joins each operand's text form after the mnemonic, giving the three register names separated
   * by commas.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return(String.format("feq.s %s, %s, %s",
           rd.text(vars),
           rs1.text(vars),
           rs2.text(vars)));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // Each %5s right-aligns its operand image in five characters and leaves a longer one uncut.
    // With five-character operand images the result is 7+5+5+3+5+7 = 32 characters, with rs2, rs1,
    // the literal middle field and rd between the fixed bit strings.
    return(String.format
    (    "1010000%5s%5s%3s%5s1010011",
         rs2.image(vars),
         rs1.image(vars),
         "010",
         rd.image(vars)
     )
   );
  }

  // Operation OPFEQ_S
  // Function doing comparison for two floating-point operands.
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // The casts assume this model's RISC-V PE and TempVars; any other implementation throws
    // ClassCastException.
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

  	/* Return value always placed into register*/
    rd.
      access(pe, vars).
      store(Data.valueOf(TypeDefs.XWORD, 0));

    /* Convert input operands to required types.*/
    vars.temp_fps.
      access().
      store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load()));

    // rd has already been cleared before these reads. Only the low 32 bits of each F register are
    // cast to FLOAT32, and any higher bits are ignored.
    vars.temp_fps2.
      access().
      store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, vars).bitField(31, 0).load()));

    /* Proper floating-point comparison.*/
    if(vars.temp_fps.access().load().isNan() &&
       vars.temp_fps2.access().load().isNan())
    {
   	  /* <NaN> * <NaN> case - condition executed.*/
    	rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else
    /* <num> * <num> case - when no one of them is NaN.*/
    if(vars.temp_fps.
    	    access().
    	    load().
    	    equals(vars.temp_fps2.access().load()))
      {
     	 /* <num> * <num> case - condition executed.*/
    	rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 1));
      }
      /* Signaling NaN inputs set the invalid-operation flag (bit 4)
       * in FFLAGS and FCSR.*/
      if (vars.temp_fps.access().load().isSignalingNan() ||
    		  vars.temp_fps2.access().load().isSignalingNan())
      {
          // This check runs after the whole if/else chain, whichever comparison branch was taken.
          // A signaling NaN in either operand sets bit 4 to 1 and skips
          // process_float_exception_flags.
          pe.FFLAGS_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));

          // FCSR_EXCEP receives the same bit, so both flag registers agree.
          pe.FCSR_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));
      }
      else
      {
	      // Runs only when neither operand is a signaling NaN. Example: rs1 = 2.0 and rs2 = 2.5
	      // are not equal, so rd keeps the 0 stored at the start, and then this call runs.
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
