/*
 * Models the unconditional jump with a signed 16-bit offset. Unlike the 8-bit jumps, its action
 * tests no flag: it always adds rel, cast to WORD, to IP and then adds 3 to instr_size. Info
 * builds the bare op from a map of named arguments, and its "#root" shortcut Info_x86 builds it
 * wrapped in x86. syntax prints it as JMP, and image emits a fixed prefix followed by the offset
 * split into two bytes.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

// Relative jump with a 16-bit offset.
public final class JMP_LONG extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "JMP_LONG", JMP_LONG.class, null);
      // Declared as SWORD, not SBYTE; the constructor's assertion checks the same type.
      addArgument("rel", TypeDefs.SWORD);
      addShortcut(new Info_x86(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate)getArgument("rel", args);

      // The class name is JMP_LONG, but syntax prints the mnemonic as plain JMP.
      return new JMP_LONG(rel);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "JMP_LONG", x86.class, null);
      addArgument("rel", TypeDefs.SWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate)getArgument("rel", args);
      return new x86(new JMP_LONG(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JMP_LONG(final Immediate rel)
  {
    // Rejects any other offset type, but only when assertions are enabled.
    assert TypeDefs.SWORD.equals(rel.getType());

    this.rel = rel;

    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // E.g. an offset with integer value 300 prints as "JMP <label>300".
    return String.format("JMP <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Splits the offset into bits 7..0 and bits 15..8 and passes them to concat low byte first,
    // instead of printing the whole field as the 8-bit jumps do.
    return String.format(
      "11101001%s",
      Location.concat(
        rel.access().bitField(7,  0), // LSB
        rel.access().bitField(15, 8)) // MSB
      .toString()
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // No sign extension here: the 16-bit offset is converted with cast, e.g. 300 raises IP by 300
    // and -300 lowers it by 300.
    pe.IP.access().store(
      pe.IP.access().load().add(Data.cast(TypeDefs.WORD, rel.access().load()))
    );

    // Three bytes: the prefix byte plus two offset bytes, matching the 24-bit image.
    vars.instr_size.access().store(
      vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3))
    );
  }
}
