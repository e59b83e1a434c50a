/*
 * Models a move of an 8-bit immediate into an 8-bit register. Info builds the plain instruction
 * from the named arguments dst and src, and Info_x86 builds the same instruction wrapped in x86.
 * syntax and image render the instruction's text and bit string from the operands. action copies
 * the immediate into the register and adds 3 to the shared instr_size counter.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class MOV_R8IMM8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOV_R8IMM8", MOV_R8IMM8.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);

      // Info_x86 is attached as a shortcut under "#root", so the same two arguments can build the
      // x86-wrapped form directly.
      addShortcut(new MOV_R8IMM8.Info_x86(), new String[] {"#root"});
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R8 dst = (R8) getArgument("dst", args);
      final IMM8 src = (IMM8) getArgument("src", args);

      return new MOV_R8IMM8(dst, src);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "MOV_R8IMM8", x86.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R8 dst = (R8) getArgument("dst", args);
      final IMM8 src = (IMM8) getArgument("src", args);

      return new x86(new MOV_R8IMM8(dst, src));
    } 
  }

  /**
   * Single shared descriptor through which this instruction is looked up and built.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
    
  public final R8 dst;
  public final IMM8 src;

  public MOV_R8IMM8(final R8 dst, final IMM8 src)
  {
    assert R8.INFO.isSupported(dst);
    assert IMM8.INFO.isSupported(src);
      
    this.dst = dst;
    this.src = src;

    // Registers both operands under the same names that Info and Info_x86 declare.
    addArgument("dst", dst);
    addArgument("src", src);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format("MOV %s, %s", dst.syntax(vars), src.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars) tempVars;

    // The bit string is a fixed prefix, dst's image, a fixed middle part, dst's image again, and
    // then src's image, joined in that order.
    return String.format("10110%s11001%s%s", 
        dst.image(vars),
        dst.image(vars),
        src.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The immediate is loaded and stored into the register location, and no flags are touched.
    dst.access(pe, vars).store(src.access(pe, vars).load());
    // Adds 3 to instr_size, which accumulates across instructions because it is read back before
    // the addition.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
