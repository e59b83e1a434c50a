/*
 * Models a divide on X registers that stores rs1 divided by rs2 in rd, with a fixed all-ones
 * result when the divisor is zero. It also renders the op as assembly text and as a binary bit
 * string. Info builds the bare op from a map of named arguments. The Info_instruction shortcut
 * builds the same op already wrapped in instruction. Both look arguments up by the names the
 * constructor registers, so those names must stay in step.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/*
 * DIVU - Unsigned Divide
 */
public final class divu extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      // The descriptor declares the operands in the order rd, rs1, rs2, each typed by X.INFO;
      // create and the constructor use exactly these names.
      super(IsaPrimitiveKind.OP, "divu", divu.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
  
      // Registers Info_instruction as a shortcut under "#root", so the wrapped form can be created
      // straight from this op's descriptor.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      // Arguments are fetched by name and cast to X, so a map holding another primitive type under
      // these names fails with ClassCastException.
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      
      return new divu(rd, rs1, rs2);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "divu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      // The shortcut returns the instruction wrapper, not the divu itself.
      return new instruction(new divu(rd, rs1, rs2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      
  
  public final X rd;
  public final X rs1;
  public final X rs2;

  public divu(X rd, X rs1, X rs2) 
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    
    // The names registered with the base class must match those declared in Info, so that
    // descriptor and instance describe the same operands.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("divu %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The pieces are concatenated most significant first: a 7-bit constant, rs2, rs1, a 3-bit
    // constant, rd, and a 7-bit constant; with 5-character register images this makes 32
    // characters.
    return String.format("0000001%s%s101%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The zero test comes first, so divide is only reached with a nonzero divisor.
    if (rs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, 0)))
    {
    	// A zero divisor stores the all-ones value 0xffffffffffffffff in rd instead of raising an
    	// error.
    	rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else
    {
    	// rs2 is loaded again here rather than reusing the load from the zero test.
    	rd.access(pe__, vars__).store(rs1.access(pe__, vars__).load().divide(rs2.access(pe__, vars__).load()));
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
