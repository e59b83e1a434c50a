/*
 * Models a conditional operation: action copies the F operand fs into fd only when the bit of the
 * PE's FCCR selected by the immediate cc is zero, and otherwise leaves fd unchanged. Info, built
 * once statically, registers fd, fs and a cc immediate typed TypeDefs.COND_CODE, and create
 * rebuilds an instance from a name-keyed map. syntax and image render the same three operands in
 * different orders.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;

public final class MOVF_S
extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO;

  static
  {
    final class Info
    extends IsaPrimitiveInfoAnd
    {
      Info()
      {
        super(IsaPrimitiveKind.OP, "MOVF_S", MOVF_S.class, null);
        addArgument("fd", F.INFO);
        addArgument("fs", F.INFO);
        addArgument("cc", TypeDefs.COND_CODE);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F fd = (F)(getArgument("fd", args));
        final F fs = (F)(getArgument("fs", args));
        final Immediate cc = (Immediate)(getArgument("cc", args));
        return new MOVF_S(fd, fs, cc);
      }
    }

    INFO = new Info();
  }

  public final F fd;
  public final F fs;
  public final Immediate cc;

  public MOVF_S(
      final F fd,
      final F fs,
      final Immediate cc
      )
  {
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);
    // cc must carry exactly the COND_CODE type, but this is checked only when assertions are
    // enabled.
    assert TypeDefs.COND_CODE.equals(cc.getType());

    this.fd = fd;
    this.fs = fs;
    this.cc = cc;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // cc comes last in the text and is printed as a decimal integer through its BigInteger value.
    return String.format("MOVF_S %s, %s, %d",
      fd.syntax(vars), fs.syntax(vars), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // Here cc comes first, inserted as the toString text of its loaded value, followed by two
    // fixed zero characters and then the images of fs and fd.
    return String.format("01000110000%s00%s%s010001",
      cc.access().load().toString(), fs.image(vars), fd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Passing the same index as both bounds of bitField selects a single bit. For example, with cc
    // equal to 3, only bit 3 of FCCR is compared against a one-bit zero. The move happens only if
    // that bit is clear, and fs is not read otherwise.
    if (pe.FCCR.access().bitField(cc.access().load(), cc.access().load()).load().equals(Data.valueOf(Type.INT(1), 0)))
      fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
