/*
 * Models a 16-bit immediate operand whose value is the immediate i itself. Unlike the memory
 * modes, it has no init or action, so printing or reading it never touches mod, rm or
 * instruction_image_size. The access method hands back the immediate's own location, annotated.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

/**
 * 16-bit immediate operand; its value is the immediate itself.
 */
public final class IMM16 extends IsaPrimitive
{
  public final static String NAME = "IMM16";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Both the mode's result type and its single argument i are WORD. The create method reads i
      // back under that name.
      super(IsaPrimitiveKind.MODE, NAME, IMM16.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate) getArgument("i", args);
      return new IMM16(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public IMM16(Immediate i)
  {
    this.i = i;
    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // For example, an i of 513 prints as "513", without any register or bracket text.
    return String.format("%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("%s", i.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe  = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Returns the immediate's own location rather than a new Location built from a loaded value,
    // as the memory modes do.
    return annotate(i.access(), vars);
  }
}
