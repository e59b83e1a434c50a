/*
 * Models an exclusive OR with a 16-bit immediate: action XORs register rs with the zero-extended
 * immediate and writes the result to rt. Info declares rt, rs and immediate and links
 * Info_instruction under "#root" to build the operation wrapped in an instruction. syntax and
 * image render the same final fields.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class xori extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(xori.class,
          "xori",
          new ArgumentDecls()
            .add("rt", R.INFO)
            .add("rs", R.INFO)
            .add("immediate", Shared.SHORT),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rt = getArgument("rt", __arguments);
      final R rs = getArgument("rs", __arguments);
      final Immediate immediate = getArgument("immediate", __arguments);
      return new xori(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "xori",
          new ArgumentDecls()
            .add("rt", R.INFO)
            .add("rs", R.INFO)
            .add("immediate", Shared.SHORT)
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rt = getArgument("rt", __arguments);
      final R rs = getArgument("rs", __arguments);
      final Immediate immediate = getArgument("immediate", __arguments);
      return new instruction(new xori(rt, rs, immediate));
    }
  }
  

  public final R rt;
  public final R rs;
  public final Immediate immediate;
  
  public xori(R rt, R rs, Immediate immediate)
  {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // The immediate must have exactly the type Shared.SHORT, and this is checked only when Java
    // assertions are enabled.
    assert Shared.SHORT.equals(immediate.getType());

    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override public String syntax()
  {
    // The false flag prints the immediate as unsigned hex, so sixteen one bits show as 0xffff.
    return String.format("xori %s, %s, 0x%x", this.rt.syntax(), this.rs.syntax(), this.immediate.access().load().bigIntegerValue(false));
  }

  @Override public String image()
  {
    // As in sw's encoding, the first register slot after the opcode holds rs, although the
    // assembly text lists rt first.
    return String.format("001110%5s%5s%16s", this.rs.image(), this.rt.image(), this.immediate.access().load().toString());
  }

  public void action()
  {
    // Zero extension, not sign extension, leaves every bit of rs above the low 16 unchanged. For
    // example, rs = 0x12345678 with immediate 0xFFFF gives 0x1234A987.
    this.rt.access().store(this.rs.access().load().xor(Data.zeroExtend(Shared.WORD, this.immediate.access().load())));
  }
}
