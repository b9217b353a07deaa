/*
 * 历史曲线：load_temperature_curve(obj) 把 obj.data.list 中各记录的干球温度(dryTemp)、
 * 湿球温度(wetTemp)按时间(time, "yyyy-MM-dd HH:mm:ss")画成折线（SVG）。
 * 数值为 "-" 的补空记录让折线断开。页面先定义 LABELS（图例和提示文字）。
 */
function parseTime(s) {
    var m = /^(\d+)-(\d+)-(\d+) (\d+):(\d+):(\d+)$/.exec(s || '');
    return m ? new Date(+m[1], m[2] - 1, +m[3], +m[4], +m[5], +m[6]).getTime() : NaN;
}

function pad(n) {
    return (n < 10 ? '0' : '') + n;
}

function formatTime(t) {
    var d = new Date(t);
    return pad(d.getMonth() + 1) + '-' + pad(d.getDate()) + ' ' + pad(d.getHours()) + ':' + pad(d.getMinutes());
}

function svgText(x, y, s, anchor, color) {
    return '<text x="' + x + '" y="' + y + '" font-size="11" text-anchor="' + anchor + '" fill="' + (color || '#666') + '">' + s + '</text>';
}

function svgLine(x1, y1, x2, y2, color) {
    return '<line x1="' + x1 + '" y1="' + y1 + '" x2="' + x2 + '" y2="' + y2 + '" stroke="' + color + '" stroke-width="1"/>';
}

function load_temperature_curve(obj) {
    var list = (obj && obj.data && obj.data.list) || [];
    var series = [
        {key: 'dryTemp', color: '#E53935', name: LABELS.dry},
        {key: 'wetTemp', color: '#1E88E5', name: LABELS.wet}
    ];
    var rows = [], tMin = Infinity, tMax = -Infinity, vMin = Infinity, vMax = -Infinity;
    var i, j, v;
    for (i = 0; i < list.length; i++) {
        var t = parseTime(list[i].time);
        if (isNaN(t)) {
            continue;
        }
        tMin = Math.min(tMin, t);
        tMax = Math.max(tMax, t);
        for (j = 0; j < series.length; j++) {
            v = parseFloat(list[i][series[j].key]);
            if (!isNaN(v)) {
                vMin = Math.min(vMin, v);
                vMax = Math.max(vMax, v);
            }
        }
        rows.push({t: t, row: list[i]});
    }
    var chart = document.getElementById('chart');
    if (vMin === Infinity) {
        chart.innerHTML = '<p class="empty">' + LABELS.empty + '</p>';
        return;
    }
    vMin = Math.floor(vMin / 10) * 10;
    vMax = Math.ceil(vMax / 10) * 10;
    if (vMax <= vMin) {
        vMax = vMin + 10;
    }
    if (tMax <= tMin) {
        tMax = tMin + 60000;
    }
    var W = Math.max(chart.clientWidth || 0, 320), H = 320, L = 44, R = 12, T = 36, B = 40;
    var x = function (t) {
        return Math.round(L + (t - tMin) / (tMax - tMin) * (W - L - R));
    };
    var y = function (v) {
        return Math.round(H - B - (v - vMin) / (vMax - vMin) * (H - T - B));
    };
    var svg = ['<svg xmlns="http://www.w3.org/2000/svg" width="' + W + '" height="' + H + '">'];
    // 纵轴：每 10 度一条横线
    for (v = vMin; v <= vMax; v += 10) {
        svg.push(svgLine(L, y(v), W - R, y(v), '#E0E0E0'), svgText(L - 6, y(v) + 4, v + LABELS.unit, 'end'));
    }
    // 横轴：起止时间和中间时间
    svg.push(svgLine(L, H - B, W - R, H - B, '#999'));
    svg.push(svgText(L, H - B + 16, formatTime(tMin), 'start'));
    svg.push(svgText((L + W - R) / 2, H - B + 16, formatTime((tMin + tMax) / 2), 'middle'));
    svg.push(svgText(W - R, H - B + 16, formatTime(tMax), 'end'));
    for (j = 0; j < series.length; j++) {
        var d = '', dots = '', run = [];
        // 遇到非数值（补空的 "-"）折线断开；孤立的点画成圆点
        for (i = 0; i <= rows.length; i++) {
            v = i < rows.length ? parseFloat(rows[i].row[series[j].key]) : NaN;
            if (!isNaN(v)) {
                run.push(x(rows[i].t) + ',' + y(v));
                continue;
            }
            if (run.length === 1) {
                var p = run[0].split(',');
                dots += '<circle cx="' + p[0] + '" cy="' + p[1] + '" r="2" fill="' + series[j].color + '"/>';
            } else if (run.length > 1) {
                d += 'M' + run.join('L');
            }
            run = [];
        }
        svg.push('<path d="' + d + '" fill="none" stroke="' + series[j].color + '" stroke-width="2"/>' + dots);
        // 图例
        svg.push('<rect x="' + (L + j * 110) + '" y="10" width="14" height="4" fill="' + series[j].color + '"/>');
        svg.push(svgText(L + j * 110 + 18, 16, series[j].name, 'start', series[j].color));
    }
    svg.push('</svg>');
    chart.innerHTML = svg.join('');
}
