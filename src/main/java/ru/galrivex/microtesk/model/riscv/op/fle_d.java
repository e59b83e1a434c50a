/*
 * Models a double-precision floating-point less-or-equal compare that writes 1 or 0 into an
 * integer register. Info registers the three operands and a shortcut that builds the operation
 * wrapped in an instruction. Both create methods read the operands from a map keyed by name.
 * syntax and image give the assembler text and the encoding string. action reads both F registers
 * into shared TempVars temporaries, sets rd from compareTo, and then checks for NaN operands,
 * which override rd and select how the exception flags are updated.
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

public final class fle_d extends IsaPrimitive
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
            "fle_d",
            fle_d.class,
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
      return(new fle_d(rd, rs1, rs2));
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "fle_d",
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
      return(new instruction(new fle_d(rd, rs1, rs2)));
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
  public fle_d(X rd, F rs1, F rs2)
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
    return(String.format("fle.d %s, %s, %s",
           rd.text(vars),
           rs1.text(vars),
           rs2.text(vars)));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The format matches the double-precision equality compare except for the literal middle
    // field. With five-character operand images it yields 32 characters, ordered rs2, rs1, that
    // field, rd.
    return(String.format
    (    "1010001%5s%5s%3s%5s1010011",
         rs2.image(vars),
         rs1.image(vars),
         "000",
         rd.image(vars)
     )
   );
  }

  // Operation OPFLE_D
  // Function doing lesser-equal operation of two floating-point operands.
  // RM is not regarded here.
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // The casts assume this model's RISC-V PE and TempVars; any other implementation throws
    // ClassCastException.
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

  	/* Convert input operands to required types.*/
    vars.temp_fpd.
      access().
      store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).bitField(63, 0).load()));

    // Only the low 64 bits of each F register are cast to FLOAT64. Both the compareTo test and the
    // NaN test below re-read these shared temporaries.
    vars.temp_fpd2.
      access().
      store(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, vars).bitField(63, 0).load()));

    /* Return value always placed into register*/
    rd.
      access(pe, vars).
      store(Data.valueOf(TypeDefs.XWORD, 0));

    /* Proper floating-point comparison.*/
    if(vars.temp_fpd.
    	    access().
    	    load().
    	    compareTo(vars.temp_fpd2.access().load())<=0)
      {
     	 /* <num> < (=) <num> case - condition executed.*/
    	 rd.
    	 access(pe, vars).
  		 store(Data.valueOf(TypeDefs.XWORD, 1));
      }

      // The flag handling runs after rd is written; a NaN operand sets rd back to 0.
      if(vars.temp_fpd.access().load().isNan() ||
    	vars.temp_fpd2.access().load().isNan())
      {
          // Any NaN, quiet or signaling, forces rd back to 0 here and overrides the compareTo
          // branch. As a result, the final rd does not depend on how compareTo orders NaN.
          rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));

          /* NaN inputs set the invalid-operation flag (bit 4) in FFLAGS and FCSR.*/
          pe.FFLAGS_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));

          // FCSR_EXCEP receives the same bit, so both flag registers agree.
          pe.FCSR_EXCEP.access().bitField(4, 4).
          store(Data.valueOf(Type.CARD(1), 1));
      }
      else
      {
	      // Runs only when neither operand is NaN. Example: rs1 = 2.0 and rs2 = 3.0 gives
	      // compareTo < 0, so rd = 1. With rs1 = 3.0 and rs2 = 2.0, rd keeps its cleared 0.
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
