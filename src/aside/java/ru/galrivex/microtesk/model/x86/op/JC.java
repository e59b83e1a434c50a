/*
 * Models the short conditional jump JC. When CF equals 1, the 8-bit offset rel is sign-extended to
 * WORD and added to IP, and instr_size then grows by 2 in every case. Its test, its prefix bits
 * and its action match JB's, so only the mnemonic printed by syntax differs. Info creates the bare
 * op from named arguments, and the shortcut Info_x86 creates it inside an x86 wrapper.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

// Relative carry set.
public final class JC extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "JC", JC.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // The "#root" shortcut reuses the same "rel" argument declaration, so both factories accept
      // an identical argument map.
      addShortcut(new Info_x86(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Looks up "rel" by name; the key must match the name given to addArgument above.
      final Immediate rel = (Immediate)getArgument("rel", args);

      return new JC(rel);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "JC", x86.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate)getArgument("rel", args);
      return new x86(new JC(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JC(final Immediate rel)
  {
    // Checked only with assertions enabled; a null rel then fails here with NullPointerException.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;

    // Registers the operand under "rel" on the instance, mirroring the name declared in Info.
    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // The offset's integer value is printed in decimal after the literal text <label>, e.g. "JC
    // <label>-4".
    return String.format("JC <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Eight fixed bits followed by the offset bits give a 16-bit image, matching the 2 added to
    // instr_size.
    return String.format("01110010%s", rel.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Compares the loaded flag against a freshly built BIT value of 1, so a CF of 0 leaves IP
    // unchanged.
    if(pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // An offset of -4 sign-extends to the WORD value -4, so IP moves back by 4; 127 moves it
      // forward by 127.
      pe.IP.access().store(
        pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access().load()))
      );
    }

    // Runs after the optional jump, on both paths.
    vars.instr_size.access().store(
      vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2))
    );
  }
}
