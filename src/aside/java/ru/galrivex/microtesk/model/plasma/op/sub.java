/*
 * Models a trapping 32-bit subtraction rd = rs - rt that raises IntegerOverflow instead of writing
 * rd when the signed result does not fit. Info declares the three register arguments and links
 * Info_instruction under "#root", which builds the operation wrapped in an instruction. syntax,
 * image and action all read the same final fields.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class sub extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(sub.class,
          "sub",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rs", R.INFO)
            .add("rt", R.INFO),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rs = getArgument("rs", __arguments);
      final R rt = getArgument("rt", __arguments);
      return new sub(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "sub",
          new ArgumentDecls()
            .add("rd", R.INFO)
            .add("rs", R.INFO)
            .add("rt", R.INFO)
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rd = getArgument("rd", __arguments);
      final R rs = getArgument("rs", __arguments);
      final R rt = getArgument("rt", __arguments);
      return new instruction(new sub(rd, rs, rt));
    }
  }
  

  public final R rd;
  public final R rs;
  public final R rt;
  
  public sub(R rd, R rs, R rt)
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("sub %s, %s, %s", this.rd.syntax(), this.rs.syntax(), this.rt.syntax());
  }

  @Override public String image()
  {
    // Field order in the encoding is rs, rt, rd, while the assembly text lists rd first.
    return String.format("000000%5s%5s%5s00000100010", this.rs.image(), this.rt.image(), this.rd.image());
  }

  public void action()
  {
    // Each operand is widened to 33 bits by pairing its low 32 bits with a copy of its sign bit
    // 31. The difference held in temp33 therefore keeps one extra bit beyond the register width.
    Shared.temp33.access().store(Location.concat(this.rs.access().bitField(31, 0), this.rs.access().bitField(31, 31)).load().subtract(Location.concat(this.rt.access().bitField(31, 0), this.rt.access().bitField(31, 31)).load()));
    // Bits 32 and 31 differ only when the true result lies outside the 32-bit signed range. For
    // example, rs = 0x7FFFFFFF and rt = 0xFFFFFFFF give 0x080000000, with bit 32 = 0 and bit 31 =
    // 1. The exception branch is taken and rd keeps its old value.
    if (!Shared.temp33.access().bitField(32, 32).load().equals(Shared.temp33.access().bitField(31, 31).load()))
    {
      Execution.exception("IntegerOverflow");
    }
    else
    {
      this.rd.access().store(Shared.temp33.access().bitField(31, 0).load());
    }
  }
}
