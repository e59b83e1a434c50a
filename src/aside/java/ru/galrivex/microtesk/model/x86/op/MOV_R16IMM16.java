/*
 * Models a move of a 16-bit immediate into a 16-bit general register. Its operands are the
 * addressing-mode primitives GPR16 (destination) and IMM16 (source). Its action loads the source
 * through its access(pe, vars) location and stores the value into the destination's location, then
 * adds 4 to instr_size. Info builds the bare op from the named arguments "dst" and "src", and its
 * "#root" shortcut Info_x86 builds the op wrapped in x86. syntax and image defer to each operand's
 * own syntax and image.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class MOV_R16IMM16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOV_R16IMM16", MOV_R16IMM16.class, null);

      // Argument order matters only by name: create looks up "dst" and "src" by these keys.
      addArgument("dst", GPR16.INFO);
      addArgument("src", IMM16.INFO);

      addShortcut(new MOV_R16IMM16.Info_x86(), new String[] {"#root"});
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // The casts fail with ClassCastException if the map holds other primitive types under these
      // names.
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final IMM16 src = (IMM16) getArgument("src", args);

      return new MOV_R16IMM16(dst, src);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "MOV_R16IMM16", x86.class, null);

      addArgument("dst", GPR16.INFO);
      addArgument("src", IMM16.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final IMM16 src = (IMM16) getArgument("src", args);

      return new x86(new MOV_R16IMM16(dst, src));
    } 
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
    
  public final GPR16 dst;
  public final IMM16 src;

  public MOV_R16IMM16(final GPR16 dst, final IMM16 src)
  {
    // Each operand must be a kind its mode's INFO accepts; these checks run only with assertions
    // enabled.
    assert GPR16.INFO.isSupported(dst);
    assert IMM16.INFO.isSupported(src);
      
    this.dst = dst;
    this.src = src;

    // Registers both operands by name so they line up with the declarations in Info.
    addArgument("dst", dst);
    addArgument("src", src);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars) tempVars;

    // Delegates to the operands, e.g. a register rendered "AX" and an immediate rendered "5" give
    // "MOV AX, 5".
    return String.format("MOV %s, %s", dst.syntax(vars), src.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars) tempVars;

    // Lays out a five-bit fixed group, the destination image, a second five-bit fixed group, the
    // destination image again, and then the source image.
    return String.format("10111%s11001%s%s", 
        dst.image(vars),
        dst.image(vars),
        src.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Reads the source before writing, so the value stored is the immediate as loaded through its
    // own access path.
    dst.access(pe, vars).store(src.access(pe, vars).load());
    // Adds 4 on every execution; no condition skips this update.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
